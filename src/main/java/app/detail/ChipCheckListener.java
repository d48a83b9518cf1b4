package app.detail;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

/**
 * Kind 0 restyles the detail text of a DetailFragment; any other kind takes a chip, whose group
 * and own listener are private to it, and does nothing more.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public ChipCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean b) {
        switch (this.kind) {
            case 0:
                DetailFragment switchSideSheet = (DetailFragment) this.target;
                // Throws if target is null, before any field is read.
                switchSideSheet.getClass();
                String textWithSpan = switchSideSheet.veryDetailedDesc.getText().toString();
                TextView textView = switchSideSheet.veryDetailedDesc;
                // The text is read here, on the calling thread, so the task gets a fixed copy of
                // it.
                BoldSpanTask task = new BoldSpanTask(switchSideSheet, textWithSpan, b, textView);
                task.execute(new Void[0]);
                return;
            default:
                Chip chip = (Chip) this.target;
        }
    }
}
