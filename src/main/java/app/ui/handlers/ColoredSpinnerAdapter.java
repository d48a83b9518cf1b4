/*
 * Spinner adapter over the simple_spinner_item layout that treats position 0 as a hint. The hint
 * row is drawn grey in the drop-down and cannot be picked, while every other row is black and
 * selectable.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/// Custom adapter for spinners with grey, disabled hint row
public final class ColoredSpinnerAdapter extends ArrayAdapter {
    public ColoredSpinnerAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_spinner_item, items);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View dropDownView = super.getDropDownView(position, convertView, parent);
        if (position == 0) {
            ((TextView) dropDownView).setTextColor(Color.GRAY);
        } else {
            // A recycled hint row gets the item colour back
            ((TextView) dropDownView).setTextColor(Color.BLACK);
        }
        return dropDownView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false for position 0 keeps the hint row from being chosen in the drop-down.
        return position != 0;
    }
}
