// Stand-in for the R.styleable arrays of AppCompat and Material under the names the copied code reads.
package res;

import com.norrivio.alasmaulhusna.R;

public final class StyleableArrays {
    public static final int[] textView = R.styleable.AppCompatTextView;
    public static final int[] MATERIAL_RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
