/*
 * Moves PasswordChangeFragment's required policyViolationUserInfo and optional policyErrorText
 * between the fragment and a Bundle, with Builder setting only the required value.
 */
package jp.telrelia.app.ui.password.change;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo;

public final class PasswordChangeFragmentAutoBundle {
    public static void bind(PasswordChangeFragment fragment, Bundle bundle) {
        if (!bundle.containsKey("policyViolationUserInfo")) {
            throw new IllegalStateException("policyViolationUserInfo is required, but not found in the bundle.");
        } else {
            Serializable policyViolationUserInfo = bundle.getSerializable("policyViolationUserInfo");
            fragment.setPolicyViolationUserInfo((PasswordPolicyViolationUserInfo) policyViolationUserInfo);
            String policyErrorText;
            // policyErrorText is optional: when the key is absent the fragment keeps its current
            // text, but a key stored with null makes the setter receive null.
            if (bundle.containsKey("policyErrorText")) {
                policyErrorText = bundle.getString("policyErrorText");
                fragment.setPolicyErrorText(policyErrorText);
            }

        }
    }

    public static void bind(PasswordChangeFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static PasswordChangeFragmentAutoBundle.Builder builder(PasswordPolicyViolationUserInfo policyViolationUserInfo) {
        return new PasswordChangeFragmentAutoBundle.Builder(policyViolationUserInfo);
    }

    public static void pack(PasswordChangeFragment fragment, Bundle bundle) {
        fragment.getPolicyViolationUserInfo();
        bundle.putSerializable("policyViolationUserInfo", fragment.getPolicyViolationUserInfo());
        fragment.getPolicyErrorText();
        // Unlike Builder, pack always writes policyErrorText, even when null, so a packed Bundle
        // always holds the key and bind will call setPolicyErrorText.
        bundle.putString("policyErrorText", fragment.getPolicyErrorText());
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(PasswordPolicyViolationUserInfo policyViolationUserInfo) {
            // Only the required value is set, and policyErrorText has no Builder parameter, so on
            // bind a Builder-made Bundle leaves that field at its prior value.
            this.bundle.putSerializable("policyViolationUserInfo", policyViolationUserInfo);
        }
    }
}
