/*
 * Holds an AppComponent and a RetainedComponent together in two final fields and does nothing more
 * with them.
 */
package app.di;

public final class ComponentHolder {
    public final AppComponent component;
    public final RetainedComponent dependencies;

    public ComponentHolder(AppComponent appComponent, RetainedComponent retainedComponent) {
        component = appComponent;
        dependencies = retainedComponent;
    }
}
