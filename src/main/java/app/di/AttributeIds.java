/*
 * Holds two fixed lists of five integer attribute identifiers each, kept as public static arrays
 * for other code to read.
 */
package app.di;

public final class AttributeIds {

    public static final int[] primaryAttrs = new int[]{
            2130969116,
            2130969117,
            2130969249,
            2130969250,
            2130969464
    };
    public static final int[] secondaryAttrs = new int[]{
            2130969119,
            2130969321,
            2130969350,
            2130969351,
            2130969352
    };
}
