/*
 * Copies PasswordConfirmFragment's password string and policyViolationUserInfo between the
 * fragment and a Bundle; bind requires both, and Builder and pack write both under the same keys.
 */
package jp.telrelia.app.ui.password.change;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo;

public final class PasswordConfirmFragmentAutoBundle {
    public static void bind(PasswordConfirmFragment fragment, Bundle bundle) {
        if (!bundle.containsKey("password")) {
            throw new IllegalStateException("password is required, but not found in the bundle.");
        } else {
            String password = bundle.getString("password");
            fragment.setPassword(password);
            // This is checked after setPassword has run, so a Bundle missing this key throws with
            // the password already applied to the fragment.
            if (!bundle.containsKey("policyViolationUserInfo")) {
                throw new IllegalStateException("policyViolationUserInfo is required, but not found in the bundle.");
            } else {
                Serializable policyViolationUserInfo = bundle.getSerializable("policyViolationUserInfo");
                // The stored object is cast to PasswordPolicyViolationUserInfo, so any other
                // Serializable under this key ends in ClassCastException.
                fragment.setPolicyViolationUserInfo((PasswordPolicyViolationUserInfo) policyViolationUserInfo);
            }
        }
    }

    public static void bind(PasswordConfirmFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // A fragment with no arguments returns here with both fields unbound and no exception.
            bind(fragment, arguments);
        }

    }

    public static PasswordConfirmFragmentAutoBundle.Builder builder(String password, PasswordPolicyViolationUserInfo policyViolationUserInfo) {
        return new PasswordConfirmFragmentAutoBundle.Builder(password, policyViolationUserInfo);
    }

    public static void pack(PasswordConfirmFragment fragment, Bundle bundle) {
        // Values are written without null checks, so a null password is stored as a present key
        // and passes bind's required check.
        bundle.putString("password", fragment.getPassword());
        fragment.getPolicyViolationUserInfo();
        bundle.putSerializable("policyViolationUserInfo", fragment.getPolicyViolationUserInfo());
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String password, PasswordPolicyViolationUserInfo policyViolationUserInfo) {
            this.bundle.putString("password", password);
            this.bundle.putSerializable("policyViolationUserInfo", policyViolationUserInfo);
        }
    }
}
