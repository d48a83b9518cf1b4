// Stand-in for Material's CheckableGroup (1.6+, not in 1.4.0); hands the selection on to the ChipGroup.
package app.chips;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipDelegate {
    public final ChipGroup group;
    public final boolean selectionRequired;
    private int pendingId = View.NO_ID;

    public ChipDelegate(ChipGroup group) {
        this.group = group;
        this.selectionRequired = group.isSelectionRequired();
    }

    /** True when the chip is not yet the group's checked chip. */
    public boolean check(Chip chip) {
        pendingId = chip.getId();
        return group.getCheckedChipId() != pendingId;
    }

    /** True when the chip is the group's checked chip and the group may be left with none. */
    public boolean uncheck(Chip chip, boolean selectionRequired) {
        pendingId = View.NO_ID;
        return !selectionRequired && group.getCheckedChipId() == chip.getId();
    }

    /** ChipGroup.check updates the chips and tells the group's listener. */
    public void dispatchCheckedChanged() {
        group.check(pendingId);
    }
}
