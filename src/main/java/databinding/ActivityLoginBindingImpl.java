package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewAppbarLayoutBinding;
import jp.telrelia.app.R;

/**
 * activity_login has no bound expressions; the binding only holds the views and passes the
 * rebind cycle on to the included app bar.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"view_appbar_layout"}, new int[]{1}, new int[]{R.layout.view_appbar_layout});
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.loginForm, 3);
        sViewsWithIds.put(R.id.loginIdLabel, 4);
        sViewsWithIds.put(R.id.loginIdEditText, 5);
        sViewsWithIds.put(R.id.passwordEditText, 6);
        sViewsWithIds.put(R.id.loginButton, 7);
        sViewsWithIds.put(R.id.passwordForgetText, 8);
        sViewsWithIds.put(R.id.couponText, 9);
        sViewsWithIds.put(R.id.registrationForm, 10);
        sViewsWithIds.put(R.id.registrationLabel, 11);
        sViewsWithIds.put(R.id.registrationButton, 12);
        sViewsWithIds.put(R.id.registrationNote, 13);
    }

    public long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ViewAppbarLayoutBinding) bindings[1], (TextView) bindings[9],
                (TextView) bindings[8], (Button) bindings[7], (EditText) bindings[5], (EditText) bindings[6],
                (Button) bindings[12]);
        setContainedBinding(appbar);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(appbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return appbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
