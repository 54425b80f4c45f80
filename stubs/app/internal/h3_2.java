// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the image
// format of a logged input image.
package app.internal;

public enum h3_2 {
  BITMAP
}
