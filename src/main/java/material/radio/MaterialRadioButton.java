package material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.norrivio.alasmaulhusna.R;

import res.StyleableArrays;

import theme.ActivityUtils;

import tint.ButtonTintHelper;

import util.BitIndex;

/** Material Design radio button. */
public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Order must match the colors array built in getMaterialThemeColorsTintList, index for index. A
   * negative id means that state must be absent.
   */
  public static final int[][] STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // checked
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // disabled checked
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, // disabled unchecked
      };

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        ActivityUtils.wrapContext(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // Ensure we are using the correctly themed context rather than the context that was passed in.
    context = getContext();

    TypedArray attributes =
        ActivityUtils.obtainStyledAttributes(
            context,
            attrs,
            StyleableArrays.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0: button tint, index 1: use Material Theme colors flag.
    if (attributes.hasValue(0)) {
      ButtonTintHelper.setButtonTint(this, BitIndex.getColorStateList(context, attributes, 0));
    }
    // Absent attribute means false, so theme colors are applied only when asked for.
    useMaterialThemeColors = attributes.getBoolean(1, false);
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so later changes to the theme colors are not picked up by this view.
    if (materialTintList == null) {
      int[][] states = STATES;
      int[] colors = new int[states.length];
      int controlActivated = BitIndex.getColor(this, R.attr.colorControlActivated);
      int onSurface = BitIndex.getColor(this, R.attr.colorOnSurface);
      int colorSurface = BitIndex.getColor(this, R.attr.colorSurface);

      // Checked uses full alpha, unchecked .54, and both disabled states .38, so disabled checked
      // and disabled unchecked get the same color.
      colors[0] = BitIndex.layerColors(colorSurface, 1f, controlActivated);
      colors[1] = BitIndex.layerColors(colorSurface, .54f, onSurface);
      colors[2] = BitIndex.layerColors(colorSurface, .38f, onSurface);
      colors[3] = BitIndex.layerColors(colorSurface, .38f, onSurface);

      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Theme colors are applied only when no tint is already set, so a button tint from XML or code
    // takes precedence.
    if (useMaterialThemeColors && ButtonTintHelper.getButtonTint(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Use Material Theme colors to tint this {@link MaterialRadioButton} instead of the button tint
   * attribute. When the view is attached, an already set button tint is kept instead of the
   * Material Theme colors.
   *
   * @see #setUseMaterialThemeColors(boolean)
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    // Passing false sets the tint to null, which also clears any tint set from XML.
    this.useMaterialThemeColors = useMaterialThemeColors;
    ColorStateList colorStateList =
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    ButtonTintHelper.setButtonTint(this, colorStateList);
  }
}
