/*
 * Immutable holder for one AppComponent, RetainedComponent and ActivityComponent, stored as public
 * final fields and assigned once in the constructor with no null checks.
 */
package app.di;

public final class ComponentHolder2 {
  public final AppComponent appComponent;

  public final RetainedComponent componentFactory;

  public final ActivityComponent componentProvider;

  public ComponentHolder2(AppComponent appComponent,
      RetainedComponent componentFactory,
      ActivityComponent componentProvider) {
    this.appComponent = appComponent;
    this.componentFactory = componentFactory;
    this.componentProvider = componentProvider;
  }
}
