/*
 * ViewModel that only holds the Resources passed to its constructor.
 */
package app.onestop.error;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

public final class ResourceViewModel extends ViewModel {
    public final Resources resources;

    public ResourceViewModel(Resources resources) {
        this.resources = resources;
    }
}
