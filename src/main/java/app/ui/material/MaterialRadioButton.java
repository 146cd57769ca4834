/*
 * Radio button that can take its checked and unchecked tint from the current Material theme. The
 * constructor wraps the context with the theme overlay, applies any explicit buttonTint and reads
 * the useMaterialThemeColors flag. onAttachedToWindow then applies theme colors only when the flag
 * is set and no tint is present. The theme tint list is built lazily from colorControlActivated,
 * colorOnSurface and colorSurface and cached in materialTintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.logical.science.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/** A radiobutton that supports Material Design attributes for theming. */
public class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Order matters: ColorStateList uses the first matching entry, and
   * getMaterialThemeColorsTintList fills its colors by these indexes. A negated attribute means
   * that state must be absent.
   */
  public static final int[][] TINT_STATES =
      new int[][] {
        // Enabled states
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},

        // Disabled states
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Set from the XML attribute in the constructor and by setUseMaterialThemeColors.
   */
  public boolean useMaterialTheme;

  /**
   * Filled on first use and reused by later calls.
   */
  @Nullable public ColorStateList materialTintList;

  public MaterialRadioButton(Context context) {
    this(context, null);
  }

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // Wrapping the context applies any theme overlay before the superclass reads its style;
    // getContext() below returns the wrapped context.
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, com.logical.science.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs,
            R.attr.radioButtonStyle
    );

    Context ctx = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            ctx, attrs, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
                com.logical.science.R.style.Widget_MaterialComponents_CompoundButton_RadioButton
            );

    // An explicit tint from XML is applied here, and its presence later stops onAttachedToWindow
    // from replacing it.
    if (a.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
      this.setButtonTintList(MaterialResources.getColorStateList(ctx, a, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialTheme = a.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    // Returns the TypedArray to its pool; it must not be read after this.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, com.logical.science.R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, com.logical.science.R.attr.colorSurface);
      int[][] states = TINT_STATES;
      int[] colors = new int[states.length];
      // Each entry layers a color onto colorSurface at the given alpha: the full activated color
      // when checked, on-surface at 0.54 unchecked, and on-surface at 0.38 for both disabled
      // states.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      this.materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An existing tint, set from XML or code, takes precedence over the theme colors.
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
      // Passing false clears the tint entirely rather than restoring any earlier tint.
      setButtonTintList(null);
    }
  }
}
