/*
 * Abstract binding base declaring uiState and uiEvent variables with public backing fields. The
 * subclass implements both setters and chooses the local field count, which is passed straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import app.callbacks6.ButtonType;
import app.callbacks6.SearchFragment;
import androidx.databinding.ViewDataBinding;

public abstract class StateEventBinding extends ViewDataBinding {
  public abstract void setUiState(ButtonType uiState);

  public abstract void setUiEvent(SearchFragment uiEvent);

  public StateEventBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ButtonType uiState;

    public SearchFragment uiEvent;

}
