package app.resources;

public final class StyleableAttributes {
  // Attribute resource ids of a styleable, in index order.
  public static final int[] attributeIds =
      {
        16842948,
        16842987,
        16842993,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130968929,
        2130969045,
        2130969248,
        2130969322,
        2130969349
      };
}
