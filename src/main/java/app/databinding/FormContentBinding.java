/*
 * Abstract base for a login form. It holds the included toolbar binding, two edit texts, two
 * buttons and two text views, all passed in by a subclass constructor. It declares no bound
 * variables, so a subclass only manages dirty bits and the toolbar binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FormContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 appbar;
    @NonNull
    public final Button registrationButton;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView passwordForgetText;
    @NonNull
    public final EditText loginIdEditText;

    public FormContentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ToolbarBinding3 appbar, TextView passwordForgetText, TextView couponText, Button loginButton, EditText loginIdEditText, EditText passwordEditText, Button registrationButton) {
        // 1 is the local observable field count; ProfileFormBinding's onFieldChange handles slot 0
        // as the toolbar binding.
        super(dataBindingComponent, view, 1);
        this.appbar = appbar;
        this.passwordForgetText = passwordForgetText;
        this.couponText = couponText;
        this.loginButton = loginButton;
        this.loginIdEditText = loginIdEditText;
        this.passwordEditText = passwordEditText;
        this.registrationButton = registrationButton;
    }
}
