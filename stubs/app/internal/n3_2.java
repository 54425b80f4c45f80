// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the kind of
// source of a logged input image.
package app.internal;

public enum n3_2 {
  BITMAP
}
