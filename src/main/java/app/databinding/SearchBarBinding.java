/*
 * Abstract base that holds the back button, search view and root layout of a search bar. With 0
 * observable fields and no variables, it has nothing to rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.telrelia.app.view.EmptySubmitSearchView;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final EmptySubmitSearchView searchView;

    public SearchBarBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageButton backButton, EmptySubmitSearchView searchView, ConstraintLayout rootLayout) {
        super(dataBindingComponent, view, 0);
        this.backButton = backButton;
        this.searchView = searchView;
        this.rootLayout = rootLayout;
    }
}
