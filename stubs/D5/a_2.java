// Stand-in for ML Kit's MlKitException (com.google.mlkit.common.MlKitException, not served; the
// app's code names it by this obfuscated name): a message and an error code.
package D5;

public class a_2 extends Exception {
  public final int a;

  public a_2(String message, int code) {
    super(message);
    this.a = code;
  }
}
