/*
 * Holds three static int arrays of attribute ids with five, seven and ten entries; each
 * attribute's position in its array is the index code uses to reach it.
 */
package app.theme.attrs;

// Styleable attribute id arrays.
public final class ThemeAttributes {

    public static final int[] attrsPrimary = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969036};
    public static final int[] attrsSecondary = new int[]{2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945};
    public static final int[] attrsTertiary = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968937, 2130968946, 2130968947, 2130968948, 2130969478};

    public ThemeAttributes() {
        super();
    }
}
