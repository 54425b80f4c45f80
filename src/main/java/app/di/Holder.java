/*
 * Mutable single-field box; DeferredValue keeps its I3.D_2 here.
 */
package app.di;

public final class Holder {
  public Object value;
}
