/*
 * Abstract supertype with no members that combines activity and retained component holder access
 * with ComponentMarker, leaving their methods to concrete subclasses.
 */
package app.di;

import app.components.ComponentMarker;
import app.managers.ActivityComponentHolder;
import app.managers.RetainedComponentHolder;

public abstract class BaseFragment implements ActivityComponentHolder.BuilderAccess, RetainedComponentHolder.LifecycleAccess, ComponentMarker {
}
