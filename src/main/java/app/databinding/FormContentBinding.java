package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the form's views and the included toolbar binding. The 1 passed up matches the single
 * localFieldId, 0, that ProfileFormBinding.x handles.
 */
public abstract class FormContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 viewModel;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText usernameEditText;

    /**
     * The parameter order differs from the field order, so subclasses must pass the views in this
     * constructor's order.
     */
    public FormContentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ToolbarBinding3 viewModel, TextView titleView, TextView subtitleView, Button saveButton, EditText usernameEditText, EditText emailEditText, Button cancelButton) {
        super(dataBindingComponent, view, 1);
        this.viewModel = viewModel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.saveButton = saveButton;
        this.usernameEditText = usernameEditText;
        this.emailEditText = emailEditText;
        this.cancelButton = cancelButton;
    }
}
