// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): a built
// input-image-construction event.
package app.internal;

public class o3_2 {
  public final long latencyMs;
  public final n3_2 source;
  public final h3_2 format;
  public final int byteCount;
  public final int width;
  public final int height;
  public final int rotation;

  public o3_2(m3_2 builder) {
    latencyMs = builder.a;
    source = builder.b;
    format = builder.c;
    byteCount = builder.d;
    width = builder.e;
    height = builder.f;
    rotation = builder.g;
  }
}
