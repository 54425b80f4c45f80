/*
 * Singleton Kotlin Function0 whose invoke returns DefaultBuiltIns.Companion.getInstance(),
 * ignoring the BuiltInsHolder value it reads.
 */
package app.kotlin;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;

import kotlin.jvm.functions.Function0;

public final class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider INSTANCE = new BuiltInsProvider();

    @Override
    public Object invoke() {
        BuiltInsHolder holder = BuiltInsHolder.INSTANCE;
        return DefaultBuiltIns.Companion.getInstance();
    }
}
