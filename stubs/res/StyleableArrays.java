// Stand-in for library styleable arrays (R.styleable) under the names the app's copies of library code use.
package res;

public final class StyleableArrays {
    public static final int[] MATERIAL_RADIO_BUTTON = com.google.android.material.R.styleable.MaterialRadioButton;
}
