/*
 * A Lazy with no state whose getValue always returns null and whose toString always gives "null".
 */
package app.common;

import kotlin.Lazy;

import java.io.Serializable;

public final class EmptyLazy<T> implements Lazy<T>, Serializable {

    @Override
    public T getValue() {
        return null;
    }

    @Override
    public String toString() {
        return "null";
    }
}
