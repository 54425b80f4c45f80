// Stand-in for ML Kit's TextRecognizerOptions (Latin script; not served, named by this obfuscated
// name in the app's code): a() gives the name of the recognizer library it selects.
package N5;

public class a_2 {
  public String a() {
    return "play-services-mlkit-text-recognition";
  }
}
