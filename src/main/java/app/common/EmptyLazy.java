package app.common;

import app.common.e_2;

import java.io.Serializable;

public final class EmptyLazy<T> implements e_2<T>, Serializable {

    @Override
    public T getValue() {
        // Always yields null; toString reports it as the text "null".
        return null;
    }

    @Override
    public String toString() {
        return "null";
    }
}
