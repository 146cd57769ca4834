package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.razorpay.R;

import app.ui.context.ThemeWrapper;
import app.ui.internal.ThemeEnforcement;
import app.ui.resources.MaterialResources;
import app.ui.theme.MaterialAttrs;
import app.ui.theme.MaterialColors;

/** A radiobutton that supports Material Design attributes for theming. */
public class MaterialRadioButton extends AppCompatRadioButton {

  public static final int[][] TINT_STATES =
      new int[][] {
        // Enabled states
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},

        // Disabled states
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public boolean useMaterialTheme;

  @Nullable public ColorStateList materialTintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(ThemeWrapper.wrap(context, attrs, R.attr.radioButtonStyle, com.logical.science.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs,
            R.attr.radioButtonStyle
    );

    Context ctx = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            ctx, attrs, MaterialAttrs.RADIO_BUTTON, R.attr.radioButtonStyle,
                com.logical.science.R.style.Widget_MaterialComponents_CompoundButton_RadioButton
            );

    // Index 0: button tint list
    if (a.hasValue(0)) {
      this.setButtonTintList(MaterialResources.getColorStateList(ctx, a, 0));
    }

    // Index 1: whether to use the Material theme colors
    useMaterialTheme = a.getBoolean(1, false);

    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = MaterialColors.resolveColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.resolveColor(this, com.logical.science.R.attr.colorOnSurface);
      int colorSurface = MaterialColors.resolveColor(this, com.logical.science.R.attr.colorSurface);
      int[][] states = TINT_STATES;
      int[] colors = new int[states.length];
      colors[0] = MaterialColors.blendColors(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.blendColors(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.blendColors(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.blendColors(colorSurface, colorOnSurface, 0.38f);
      this.materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialTheme && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Change whether this radiobutton uses the checked/unchecked color from the current Material
   * theme.
   */
  public void setUseMaterialThemeColors(boolean useDefaultColor) {
    useMaterialTheme = useDefaultColor;
    if (useDefaultColor) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }
}
