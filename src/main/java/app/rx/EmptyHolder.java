/*
 * Only the int constructor, which ignores its argument, builds an instance.
 */
package app.rx;

public final class EmptyHolder<T> {

    // 引数なしでは生成できない
    public EmptyHolder() {
        throw null;
    }

    public EmptyHolder(int ignored) {
    }
}
