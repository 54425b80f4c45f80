// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which is not served).
// The app's bindings only pass it along; no adapter instances are looked up through it.
package androidx.databinding;

public interface DataBindingComponent {
}
