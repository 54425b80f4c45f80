/*
 * Abstract binding for a form layout: the constructor keeps nine views in final fields, a submit
 * Button, two EditTexts, five TextViews and a ProgressBar, and tracks no observable fields. A
 * FormData, an input String and a PasswordChangeFragment.ConfirmErrorMessages are held in public
 * fields. FormFieldsBinding implements their setters, records which value changed, and writes the
 * values into the labels, progress bar and counter in executeBindings. inflate builds the binding
 * from its layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.form.FormData;
import app.ui.passwordchange.PasswordChangeFragment;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final Button submitButton;
    public final EditText nameField;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView hintLabel;
    public final EditText memoField;
    public final ProgressBar progressBar;
    public final TextView counterLabel;
    public final TextView errorLabel;
    public FormData formData;
    public String inputText;
    public PasswordChangeFragment.ConfirmErrorMessages formState;

    /** The password field of the password change form. */
    public EditText getPasswordInput() { return memoField; }

    public FormBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Button submitButton, final EditText nameField, final TextView titleLabel, final TextView subtitleLabel, final TextView hintLabel, final EditText memoField, final ProgressBar progressBar, final TextView counterLabel, final TextView errorLabel) {
        super(dataBindingComponent, view, 0);
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.memoField = memoField;
        this.progressBar = progressBar;
        this.counterLabel = counterLabel;
        this.errorLabel = errorLabel;
    }

    /**
     * Parent and attachToRoot come from the caller; with attachToRoot false the parent only
     * supplies layout parameters, and with true the root view is added to it at once.
     */
    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_password_change, root, attachToRoot);
    }

    public abstract void setFormState(final PasswordChangeFragment.ConfirmErrorMessages formState);

    public abstract void setFormData(final FormData formData);

    public abstract void setInputText(final String inputText);
}
