/*
 * Reacts to a compound button's checked change in one of two ways chosen by kind. Kind 0 treats
 * the target as a DetailFragment and starts a BoldSpanTask over its detailed description, bolding
 * when checked and leaving it plain when unchecked. Any other kind treats the target as a Chip;
 * when its parent is a ChipGroup, a ChipDelegate over that group checks or unchecks the chip. The
 * group's change notice is dispatched only when that call returns true.
 */
package app.detail;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.chipgroup.ChipListenerWrapper;
import app.chips.ChipDelegate;
import app.chips.ChipGroupHost;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public ChipCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (this.kind) {
            case 0:
                DetailFragment fragment = (DetailFragment) this.target;
                // toString drops any spans already on the view, so every run starts from plain
                // text and an unchecked switch shows unbolded text.
                String text = fragment.veryDetailedDesc.getText().toString();
                TextView textView = fragment.veryDetailedDesc;
                BoldSpanTask task = new BoldSpanTask(fragment, text, isChecked, textView);
                task.execute(new Void[0]);
                return;
            default:
                Chip chip = (Chip) this.target;
                // Chip keeps its group listener (j) and own listener (i) private: the group is taken from the
                // parent ChipGroup, and CompoundButton holds no listener beside this one.
                ChipGroupHost host = chip.getParent() instanceof ChipGroup ? new ChipListenerWrapper(new ChipDelegate((ChipGroup) chip.getParent())) : null;
                // A chip whose parent is not a ChipGroup gets a null host, and the group step is
                // skipped.
                if (host != null) {
                    ChipListenerWrapper listenerWrapper = (ChipListenerWrapper) host;
                    if (isChecked) {
                        // Unchecking passes the delegate's selectionRequired flag, and dispatch
                        // follows only when the check or uncheck call returns true.
                        if (((ChipDelegate) listenerWrapper.delegate).check(chip)) {
                            ((ChipDelegate) listenerWrapper.delegate).dispatchCheckedChanged();
                        }
                    } else if (((ChipDelegate) listenerWrapper.delegate).uncheck(chip,((ChipDelegate) listenerWrapper.delegate).selectionRequired)) {
                        ((ChipDelegate) listenerWrapper.delegate).dispatchCheckedChanged();
                    }
                }

                CompoundButton.OnCheckedChangeListener listener = null;
                if (listener != null) {
                    listener.onCheckedChanged(view, isChecked);
                }
        }
    }
}
