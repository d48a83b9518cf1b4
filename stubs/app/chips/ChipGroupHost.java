// Stand-in for Material's MaterialCheckable.OnCheckedChangeListener: the group-side listener a chip holds (1.6+).
package app.chips;

public interface ChipGroupHost {
}
