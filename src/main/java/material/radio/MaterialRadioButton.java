package material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.norrivio.alasmaulhusna.R;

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
        MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // Ensure we are using the correctly themed context rather than the context that was passed in.
    context = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0: button tint, index 1: use Material Theme colors flag.
    if (attributes.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attributes, 0));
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
      int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      // Checked uses full alpha, unchecked .54, and both disabled states .38, so disabled checked
      // and disabled unchecked get the same color.
      colors[0] = MaterialColors.layer(colorSurface, controlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, onSurface, .54f);
      colors[2] = MaterialColors.layer(colorSurface, onSurface, .38f);
      colors[3] = MaterialColors.layer(colorSurface, onSurface, .38f);

      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Theme colors are applied only when no tint is already set, so a button tint from XML or code
    // takes precedence.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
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
    CompoundButtonCompat.setButtonTintList(this, colorStateList);
  }
}
