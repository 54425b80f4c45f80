// Stand-in for ML Kit's recognition call (not served; named by this obfuscated name in the app's
// code): runs the detector's recognition task on one input image.
package K5;

import J5.a_2;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import java.util.concurrent.Callable;

public class b_2 implements Callable<Text> {
  private final TextRecognizerImpl detector;
  private final a_2 image;

  public b_2(TextRecognizerImpl detector, a_2 image) {
    this.detector = detector;
    this.image = image;
  }

  @Override
  public Text call() throws Exception {
    return detector.e.a(image);
  }
}
