// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage, not served; the
// app's code builds it under this obfuscated name): a bitmap to recognize, with its width (b) and
// height (c).
package J5;

import android.graphics.Bitmap;

public class a_2 {
  public final Bitmap a;
  public final int b;
  public final int c;

  public a_2(Bitmap bitmap) {
    this.a = bitmap;
    this.b = bitmap.getWidth();
    this.c = bitmap.getHeight();
  }
}
