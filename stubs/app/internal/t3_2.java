// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the kinds of
// logged events.
package app.internal;

public enum t3_2 {
  INPUT_IMAGE_CONSTRUCTION
}
