/*
 * Holds three shared request state constants, each a TaggedValue carrying its own name and the
 * number 1.
 */
package app.request.state;

import app.di.TaggedValue;

public final class RequestState {

    public static final TaggedValue STATE_REG = new TaggedValue(1, "STATE_REG");
    public static final TaggedValue STATE_COMPLETED = new TaggedValue(1, "STATE_COMPLETED");
    public static final TaggedValue STATE_CANCELLED = new TaggedValue(1, "STATE_CANCELLED");

}
