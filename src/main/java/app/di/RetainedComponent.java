/*
 * Supplies a builder and component holders. getBuilder returns whatever the stored provider
 * yields; that provider is made by v6.a_2.a from a RetainedComponentProvider, whose get creates a
 * new q6.e_2 on each call. newComponentBuilder pairs the application component with this object in
 * a new ComponentHolder.
 */
package app.di;

public final class RetainedComponent extends BaseFragment {

    /**
     * Refers to this same object; newComponentBuilder passes it into each ComponentHolder.
     */
    public final RetainedComponent retainedComponentImpl = this;

    public final AppComponentImpl componentImpl;

    public final v6.c_2<n6.a_2> provider;

    public RetainedComponent(AppComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
        this.provider = v6.a_2.a(new RetainedComponentProvider<>());
    }

    @Override
    public final n6.a_2 getBuilder() {
        return provider.get();
    }

    @Override
    public final ComponentHolder newComponentBuilder() {
        return new ComponentHolder(this.componentImpl, this.retainedComponentImpl);
    }

    public static final class RetainedComponentProvider<T> implements v6.c_2<T> {

        @Override
        public final T get() {
            return (T)new q6.e_2();
        }
    }
}
