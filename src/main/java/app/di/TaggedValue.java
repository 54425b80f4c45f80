/*
 * Pairs an integer kind with a mutable value. For kind 1, toString prints the value cast to String
 * inside angle brackets, so "x" gives "<x>"; every other kind uses Object's default.
 */
package app.di;

public final class TaggedValue {
  public final int kind;

  public Object value;

  public TaggedValue(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  public TaggedValue() {
    this(2, null);
  }

  @Override
  public String toString() {
    switch (kind) {
      case 1:
        return "<" + (String) value + '>';
      default:
        return super.toString();
    }
  }
}
