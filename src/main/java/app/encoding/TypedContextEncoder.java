/*
 * Fixes ObjectEncoder's context type to ValueEncoderContext and declares no members of its own.
 */
package app.encoding;

public interface TypedContextEncoder<T> extends ObjectEncoder<T, ValueEncoderContext> {
}
