/*
 * Copies a registrar's component list in order. Each component whose a field is non-null is
 * rebuilt so that its factory runs inside an Android trace section named by that field. Components
 * with a null a field pass through unchanged.
 */
package app.components2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Dependency;

public final class ComponentWrapper implements ComponentRegistrarProcessor {
  @Override
  public final List<y4.a_2<?>> a(ComponentRegistrar componentRegistrar) {
    ArrayList arrayList = new ArrayList();
    for (y4.a_2<?> component : componentRegistrar.getComponents()) {
      String str = component.a;
      if (str != null) {
        // Rebuild the component with a factory that wraps creation in a trace section
        TracedComponent tracedFactory = new TracedComponent(str, component);
        int kind = component.e;
        Set events = component.g;
        Set interfaces = component.b;
        Set<Dependency> dependencies = component.c;
        int mode = component.d;
        // Every other field is carried over, so only the factory differs from the original
        // component.
        component = new y4.a_2<>(str, interfaces, dependencies, mode, kind, tracedFactory, events);
      }
      arrayList.add(component);
    }
    return arrayList;
  }
}
