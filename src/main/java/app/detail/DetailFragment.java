/*
 * Shows one NameEntry passed in the "model" argument. onCreate reads the parcelable, and
 * onCreateView inflates the layout, fills the text views from the entry, wires the listeners and
 * applies the saved font size. The public view fields and the expanded flag are shared state that
 * DetailClickListener and ChipCheckListener read and change. expand gives the description
 * unlimited lines and hides the action bar and bottom navigation. collapse restores three lines
 * and shows those bars again.
 */
package app.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norrivio.alasmaulhusna.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.core.TypedHolder;
import model.NameEntry;

public class DetailFragment extends Fragment {

    public TextView arabicName;
    public TextView engTransliteration;
    public TextView engTranslation;
    public TextView gujaratiTranslation;
    public TextView gujaratiTransliteration;
    public TextView audioFileName;
    public ImageButton playAudioButton;
    public BottomNavigationView bottomNavigationView;
    public TextView engDescription;
    public TextView veryDetailedDesc;
    public ImageView expandToggle;
    public ImageView zoomOutView;
    /**
     * Starts false to match the collapsed layout; DetailClickListener flips it on each toggle.
     */
    public boolean expanded = false;
    public NameEntry model;
    public final int collapsedMaxLines = 3;
    /**
     * The value 0 serves both as a listener kind (audio playback, bold switch) and as the default
     * font size change.
     */
    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments the model stays null, and the views keep their layout text.
            this.model = args.getParcelable("model");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        arabicName = view.findViewById(R.id.tvDetailedArabicName);
        engTransliteration = view.findViewById(R.id.tvDetailedEngTransliteration);
        engTranslation = view.findViewById(R.id.tvDetailedEngTranslation);
        gujaratiTranslation = view.findViewById(R.id.tvDetailedGujartiTranslation);
        gujaratiTransliteration = view.findViewById(R.id.tvDetailedGujartiTransliteration);
        audioFileName = view.findViewById(R.id.tvDetailedAudioFileName);
        playAudioButton = view.findViewById(R.id.btnDetailedViewPlayAudio);

        engDescription = view.findViewById(R.id.tvEngDescription);
        veryDetailedDesc = view.findViewById(R.id.tvVeryDetailedEnglishDesc);
        expandToggle = view.findViewById(R.id.ivExpandandCollapse);

        // The bottom navigation belongs to the host activity's layout, not to this fragment's
        // view; expand and collapse change its visibility.
        bottomNavigationView = getActivity().findViewById(R.id.bottomNavigationView);

        if (this.model != null) {
            this.arabicName.setText(this.model.arabicName);
            this.engTransliteration.setText(this.model.englishTransliteration);
            this.engTranslation.setText(this.model.englishTranslation);
            this.gujaratiTranslation.setText(this.model.gujaratiTranslation);
            this.gujaratiTransliteration.setText(this.model.gujaratiTransliteration);
            this.audioFileName.setText(this.model.extraInfo);
            this.engDescription.setText(this.model.additionalInfo);
            this.veryDetailedDesc.setText(this.model.description);
        }
        Switch boldSwitch = view.findViewById(R.id.toggleSwtchSideSheet);
        // Kind 0 makes this switch bold or unbold veryDetailedDesc through a BoldSpanTask.
        boldSwitch.setOnCheckedChangeListener(new ChipCheckListener(defaultMode, this));

        // Set click listeners for the buttons
        this.playAudioButton.setOnClickListener(new DetailClickListener(this, defaultMode));
        // Kind 1 is a no-op in DetailClickListener, so tapping the file name does nothing.
        this.audioFileName.setOnClickListener(new DetailClickListener(this, 1));
        this.veryDetailedDesc.setOnClickListener(new DetailClickListener(this,2));
        this.expandToggle.setOnClickListener(new DetailClickListener(this, 3));
        applyFontSize();


        // zoomOutView is looked up only here, after the other listeners are set; the clicks that
        // read it can only arrive after onCreateView returns.
        zoomOutView = view.findViewById(R.id.ivZoomOutExpanndView);
        zoomOutView.setOnClickListener(new DetailClickListener(this,4));
        return view;
    }


    public final void expand() {
        // Integer.MAX_VALUE removes the line limit, so the whole description is shown.
        veryDetailedDesc.setMaxLines(Integer.MAX_VALUE);
        // The arrow is turned 180 degrees while expanded; collapse sets it back to 0.
        expandToggle.setRotation(180);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            // Checks isShowing first so hide runs only on a real change.
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }
        bottomNavigationView.setVisibility(View.GONE);
        zoomOutView.setVisibility(View.VISIBLE);

    }

    public final void collapse() {
        // The description is cut back to collapsedMaxLines, 3 lines.
        veryDetailedDesc.setMaxLines(collapsedMaxLines);
        expandToggle.setRotation(0);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (!actionBar.isShowing()) {
                actionBar.show();
            }
        }
        bottomNavigationView.setVisibility(View.VISIBLE);
        zoomOutView.setVisibility(View.GONE);
    }

    public final void applyFontSize() {
        // requireContext throws when the fragment is detached; here it runs from onCreateView,
        // while the fragment is attached.
        Context context = requireContext();
        TypedHolder holder;
        // The holder is created lazily once under the class lock and built from the application
        // context, so it does not hold this fragment's context.
        synchronized (TypedHolder.class) {
            if (TypedHolder.instance == null) {
                TypedHolder.instance = new TypedHolder(context.getApplicationContext());
            }
            holder = TypedHolder.instance;
        }
        // Retrieves the saved font size change parameter from SharedPreferences
        int fontSizeChange = ((SharedPreferences) holder.primary).getInt("FontSize", defaultMode);

        // Current text size of the translation view in sp, only logged
        float defaultTextSize = engTranslation.getTextSize() / requireContext().getResources().getDisplayMetrics().scaledDensity;

        // Each view gets a fixed base size plus the saved change; with a change of 2 the Arabic
        // name becomes 36 sp, and negative values shrink the text.
        applyTextSize(arabicName, 34, fontSizeChange);

        Log.d("Font", String.valueOf(fontSizeChange));
        Log.d("Font", String.valueOf(defaultTextSize));

        applyTextSize(engTransliteration, 20, fontSizeChange);
        applyTextSize(engTranslation, 20, fontSizeChange);
        applyTextSize(gujaratiTranslation, 20, fontSizeChange);
        applyTextSize(gujaratiTransliteration, 20, fontSizeChange);
        applyTextSize(engDescription, 18, fontSizeChange);
        applyTextSize(veryDetailedDesc, 20, fontSizeChange);
    }

    // Helper method to apply the base size plus the saved change in sp
    public static void applyTextSize(final TextView textView, int originalSizeSp, int fontSizeChange) {
        // For example the English description with base 18 and a change of -2 becomes 16 sp.
        int adjustedSize = originalSizeSp + fontSizeChange;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedSize);
    }
}
