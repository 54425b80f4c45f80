/*
 * Serializer that also exposes its child and type-parameter serializers.
 */
package cc;

public interface d_2<T> extends Zb.a_2<T> {
    Zb.a_2<?>[] childSerializers();

    Zb.a_2<?>[] typeParametersSerializers();
}
