/*
 * Two-argument callback taking a Long and a Throwable whose invoke recycles the bitmap given at
 * construction and returns Unit.
 */
package app.bitmap2;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LongBitmapRecycler implements Function2 {
  public final Bitmap bitmap;

  public LongBitmapRecycler(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Long l = (Long) obj;
    Throwable th = (Throwable) obj2;
    this.bitmap.recycle();
    return Unit.INSTANCE;
  }
}
