/*
 * Two-argument callback whose invoke recycles the bitmap it was built with, not its first
 * argument, and returns Unit.
 */
package app.bitmap2;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BitmapRecycleOnInvoke implements Function2 {
  public final Bitmap bitmap;

  public BitmapRecycleOnInvoke(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Bitmap b = (Bitmap) obj;
    Throwable th = (Throwable) obj2;
    // A recycled bitmap can no longer be drawn or read.
    this.bitmap.recycle();
    return Unit.INSTANCE;
  }
}
