/*
 * Builds a Defaults.Factory through Defaults.Holder.create once, when the class is initialized,
 * and shares it through a static field.
 */
package app.defaults;

import app.factory.Defaults;

public final class DefaultsHolder {
    public static final Defaults.Factory factory = Defaults.Holder.create();
}
