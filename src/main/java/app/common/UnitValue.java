/*
 * A marker object with no fields, shared through INSTANCE, whose toString gives the text
 * kotlin.Unit.
 */
package app.common;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
