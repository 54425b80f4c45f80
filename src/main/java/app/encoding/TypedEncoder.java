/*
 * Fixes ObjectEncoder's context type to EncoderContext and declares no members of its own.
 */
package app.encoding;

public interface TypedEncoder<T> extends ObjectEncoder<T, EncoderContext> {
}
