// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the builder of
// an input-image-construction event: a latency in ms, b source, c format, d byte count, e width,
// f height, g rotation.
package app.internal;

public class m3_2 {
  public long a;
  public n3_2 b;
  public h3_2 c;
  public int d;
  public int e;
  public int f;
  public int g;
}
