/*
 * Keeps a MaterialButton's styling state and pushes shape and stroke changes into drawables nested
 * in its RippleDrawable. It expects a fixed layout: ripple layer 0 is an InsetDrawable around a
 * LayerDrawable with shape drawables at indices 0 and 1, and ripple layer 2, or layer 1 when there
 * are only two, is a shape-aware layer. setShapeAppearance and updateTintAndStroke look these
 * drawables up on every call, so neither changes any drawable while rippleDrawable is null.
 */
package app.material;

import app.util.KindedSupplier;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import shape.ShapeAppearance;
import shape.ShapeAppearanceDrawable;
import shape.ShapeAppearanceHolder;

public final class MaterialButtonHelper {
  public final MaterialButton button;
  public ShapeAppearance shapeAppearance = null;
  public int insetTop;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public ShapeAppearanceDrawable fillDrawable;
  public RippleDrawable rippleDrawable;
  /**
   * When true, updateTintAndStroke gives the index-0 shape a stroke color read from a style
   * attribute on the button; otherwise that color is 0.
   */
  public boolean colorRippleEnabled = false;
  public boolean checkable;
  public boolean toggled = false;
  public boolean pressed = false;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearance shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Picks the layer by count: with three or more layers it returns layer 2, with exactly two it
   * returns layer 1, and with fewer or no ripple it returns null.
   */
  public final ShapeAppearanceHolder getRippleLayer() {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
      return rippleDrawable.getNumberOfLayers() > 2 ? (ShapeAppearanceHolder) rippleDrawable.getDrawable(2) : (ShapeAppearanceHolder) rippleDrawable.getDrawable(1);
    } else {
      return null;
    }
  }

  /**
   * Passing false selects index 1 and passing true selects index 0 of the inner LayerDrawable. If
   * the ripple's layers are not the expected types, the casts throw ClassCastException.
   */
  public final ShapeAppearanceDrawable getShapeDrawable(boolean forceBackground) {
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
        ? (ShapeAppearanceDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0))
            .getDrawable()).getDrawable(
                !forceBackground ? 1 : 0)
        : null;
  }

  public final void setShapeAppearance(ShapeAppearance shapeAppearance) {
    // The field is stored even when no drawable exists yet.
    this.shapeAppearance = shapeAppearance;
    if (this.getShapeDrawable(false) != null) {
      this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
    }

    if (this.getShapeDrawable(true) != null) {
      this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
    }

    // Each getter repeats its layer lookup, which only reads the drawables, so calling it twice
    // per drawable changes nothing.
    if (this.getRippleLayer() != null) {
      this.getRippleLayer().setShapeAppearanceModel(shapeAppearance);
    }

  }

  public final void updateTintAndStroke() {
    ShapeAppearanceDrawable materialShapeDrawable = this.getShapeDrawable(false);
    ShapeAppearanceDrawable borderShapeDrawable = this.getShapeDrawable(true);
    // Without the index-1 shape nothing is updated, not even the index-0 one.
    if (materialShapeDrawable != null) {
      float borderWidth = (float) this.strokeWidth;
      ColorStateList borderTintList = this.strokeColor;
      ShapeAppearanceDrawable.DrawableState fillDrawableState;
      fillDrawableState = materialShapeDrawable.drawableState;
      fillDrawableState.strokeWidth = borderWidth;
      // The width change only needs a redraw, while a changed stroke color is pushed through
      // onStateChange with the drawable's current state.
      materialShapeDrawable.invalidateSelf();
      fillDrawableState = materialShapeDrawable.drawableState;
      // The colors are compared by reference, so an equal but distinct ColorStateList still
      // triggers onStateChange.
      if (fillDrawableState.strokeColor != borderTintList) {
        fillDrawableState.strokeColor = borderTintList;
        materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
      }

      if (borderShapeDrawable != null) {
        borderWidth = (float) this.strokeWidth;
        // Color 0 is fully transparent, so with colorRippleEnabled off this stroke has a width but
        // no visible color.
        int borderColor = this.colorRippleEnabled ? KindedSupplier.getStyleResource(this.button, 2130968789) : 0;
        fillDrawableState = borderShapeDrawable.drawableState;
        fillDrawableState.strokeWidth = borderWidth;
        borderShapeDrawable.invalidateSelf();
        ColorStateList borderColorStateList = ColorStateList.valueOf(borderColor);
        fillDrawableState = borderShapeDrawable.drawableState;
        if (fillDrawableState.strokeColor != borderColorStateList) {
          fillDrawableState.strokeColor = borderColorStateList;
          borderShapeDrawable.onStateChange(borderShapeDrawable.getState());
        }
      }

    }
  }
}
