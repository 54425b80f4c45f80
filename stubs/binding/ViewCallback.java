// Stand-in for androidx.databinding.InverseBindingListener (databinding-common) under the name by which the tree's
// copies of the data-binding adapters (ui/binding) and OneStopIdentityBinding call it: its onChange is onChanged here.
package binding;

public interface ViewCallback {
    void onChanged();
}
