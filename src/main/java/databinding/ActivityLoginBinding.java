package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewAppbarLayoutBinding;

/**
 * Binding of activity_login: the app bar, the login id and password fields, the login and
 * registration buttons and the forgotten-password and coupon links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ViewAppbarLayoutBinding appbar;
    public final TextView couponText;
    public final TextView passwordForgetText;
    public final Button loginButton;
    public final EditText loginIdEditText;
    public final EditText passwordEditText;
    public final Button registrationButton;

    protected ActivityLoginBinding(DataBindingComponent component, View root, int localFieldCount,
            ViewAppbarLayoutBinding appbar, TextView couponText, TextView passwordForgetText, Button loginButton,
            EditText loginIdEditText, EditText passwordEditText, Button registrationButton) {
        super(component, root, localFieldCount);
        this.appbar = appbar;
        this.couponText = couponText;
        this.passwordForgetText = passwordForgetText;
        this.loginButton = loginButton;
        this.loginIdEditText = loginIdEditText;
        this.passwordEditText = passwordEditText;
        this.registrationButton = registrationButton;
    }
}
