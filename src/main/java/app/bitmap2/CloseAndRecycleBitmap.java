/*
 * Two-argument callback that, on invoke, closes the stored e0 and then recycles the stored bitmap,
 * returning r_2.a.
 */
package app.bitmap2;

import android.graphics.Bitmap;

import app.common.r_2;

import kotlin.jvm.functions.Function2;

import app.image.e0;

public final class CloseAndRecycleBitmap implements Function2 {
  public final e0 closeable;

  public final Bitmap bitmap;

  public CloseAndRecycleBitmap(e0 closeable, Bitmap bitmap) {
    this.closeable = closeable;
    this.bitmap = bitmap;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Bitmap b = (Bitmap) obj;
    Throwable th = (Throwable) obj2;
    // Close runs first, so if it throws, the bitmap is left unrecycled.
    this.closeable.close();
    this.bitmap.recycle();
    return r_2.a;
  }
}
