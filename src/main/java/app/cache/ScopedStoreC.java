/*
 * Gives each thread its own IdentityStore, created on that thread's first get.
 */
package app.cache;

public final class ScopedStoreC extends ThreadLocal<ThreadLocalCache.IdentityStore<?>> {
    @Override
    public ThreadLocalCache.IdentityStore<?> initialValue() {
        return new ThreadLocalCache.IdentityStore<>();
    }
}
