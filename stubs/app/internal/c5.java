// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): one log event
// ready to send, made from its builder.
package app.internal;

public class c5 {
  public final o3_2 a;

  public c5(u3_2 builder) {
    this.a = builder.c;
  }
}
