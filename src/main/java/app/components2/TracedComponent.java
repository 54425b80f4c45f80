/*
 * Each instance serves in one role only: f casts delegate to y4.a_2 and e casts it to
 * AtomicReference, so calling the other role's method throws ClassCastException.
 */
package app.components2;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

// Serves either as a traced component factory or as a "-Surface" resolver, depending on the constructor used
public final class TracedComponent implements ComponentFactory, androidx.concurrent.futures.CallbackToFutureAdapter.c_2 {

    public final String traceName;

    /**
     * Holds whichever object the chosen constructor received; its runtime type decides which
     * method may be called.
     */
    public final Object delegate;

    public TracedComponent(String str, y4.a_2 component) {
        this.traceName = str;
        this.delegate = component;
    }

    /**
     * The reference comes first and the name second here, the reverse of the other constructor.
     */
    public TracedComponent(AtomicReference atomicReference, String str) {
        this.delegate = atomicReference;
        this.traceName = str;
    }

    @Override
    public Object e(androidx.concurrent.futures.CallbackToFutureAdapter.a_2 traceTask) {
        ((AtomicReference) this.delegate).set(traceTask);
        return this.traceName + "-Surface";
    }

    @Override
    public Object f(ComponentContainer dependencies) {
        String str = this.traceName;
        y4.a_2 component = (y4.a_2) this.delegate;
        try {
            Trace.beginSection(str);
            return component.f.f(dependencies);
        } finally {
            Trace.endSection();
        }
    }

}
