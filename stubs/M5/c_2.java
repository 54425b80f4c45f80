// Stand-in for ML Kit's on-device text-recognition engine (not served; the app's code names its
// task type by this obfuscated name). It reads the text that the camera stand-in
// (androidx.camera.view.CameraView) puts in its pictures: each character is one pixel of alpha
// 0xFE whose low 16 bits hold the character; a run of such pixels along a row is one line, and
// rows of text next to each other form one block. Whatever part of the picture was cut away is
// not read.
package M5;

import android.graphics.Bitmap;
import com.google.mlkit.vision.text.Text;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
  public Text a(J5.a_2 image) {
    Bitmap bitmap = image.a;
    List<Text.TextBlock> blocks = new ArrayList<>();
    List<Text.Line> lines = new ArrayList<>();
    for (int y = 0; y < image.c; y++) {
      List<String> rowTexts = new ArrayList<>();
      StringBuilder run = new StringBuilder();
      for (int x = 0; x <= image.b; x++) {
        int pixel = x < image.b ? bitmap.getPixel(x, y) : 0;
        if ((pixel >>> 24) == 0xFE) {
          run.append((char) (pixel & 0xFFFF));
        } else if (run.length() > 0) {
          rowTexts.add(run.toString());
          run.setLength(0);
        }
      }
      for (String text : rowTexts) lines.add(new Text.Line(text));
      if (rowTexts.isEmpty() && !lines.isEmpty()) {
        blocks.add(new Text.TextBlock(lines));
        lines = new ArrayList<>();
      }
    }
    if (!lines.isEmpty()) blocks.add(new Text.TextBlock(lines));
    return new Text(blocks);
  }
}
