/*
 * Shows the app information screen: five icons and three buttons each get an InfoClickListener
 * built with this activity and its own index, and the references string resource is shown as HTML
 * with tappable links. Both the action bar up arrow and the back key lead to MainActivity.
 */
package com.norrivio.alasmaulhusna.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norrivio.alasmaulhusna.R;

import app.ui.handlers.InfoClickListener;

import util.ActivityUtils;

public class Info extends AppCompatActivity {

    public ImageView instagramIcon, websiteIcon, linkedinIcon, linktreeIcon, playStoreIcon;
    public Button shareButton, feedbackButton, updateButton;
    public TextView referencesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Setup ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Info");
        }

        ActivityUtils.registerActivity(this, Info.class);

        // Initialize social media icons
        instagramIcon = findViewById(R.id.ivInstagram);
        websiteIcon = findViewById(R.id.ivWebsite);
        linkedinIcon = findViewById(R.id.ivLinkedin);
        linktreeIcon = findViewById(R.id.ivLinktree);
        playStoreIcon = findViewById(R.id.ivPlaystore);

        // Initialize buttons
        shareButton = findViewById(R.id.btnShareTheApp);
        feedbackButton = findViewById(R.id.btnProvideFeedback);
        referencesText = findViewById(R.id.tvReferences);
        updateButton = findViewById(R.id.btnCheckForUpdate);

        // Set click listeners for buttons and icons
        instagramIcon.setOnClickListener(new InfoClickListener(this, 0));
        websiteIcon.setOnClickListener(new InfoClickListener(this, 1));
        linkedinIcon.setOnClickListener(new InfoClickListener(this, 2));
        linktreeIcon.setOnClickListener(new InfoClickListener(this, 3));
        playStoreIcon.setOnClickListener(new InfoClickListener(this, 4));
        shareButton.setOnClickListener(new InfoClickListener(this, 5));
        feedbackButton.setOnClickListener(new InfoClickListener(this, 6));

        // Set HTML content for the references text view
        String referencesHtml = getString(R.string.references);
        // fromHtml turns the anchor tags in the resource into link spans; the movement method set
        // next is what lets taps on those spans open them.
        referencesText.setText(Html.fromHtml(referencesHtml));
        referencesText.setMovementMethod(LinkMovementMethod.getInstance());

        updateButton.setOnClickListener(new InfoClickListener(this, 7));
    }

    @Override
    public boolean onSupportNavigateUp() { // Called when the user clicks the back button
        // Up navigation reuses the back handler, so both routes end at MainActivity.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Start the MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // These flags reuse a running MainActivity and clear the activities stacked above it
        // rather than launching another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
