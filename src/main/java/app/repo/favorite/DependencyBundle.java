/*
 * Action creator that only holds its three collaborators: an action relay, the password change API
 * and the auth repository. Each is a final field set once by the constructor.
 */
package app.repo.favorite;

import app.auth.AuthRepository;
import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;
import jp.telrelia.app.api.password.change.PasswordChangeApi;

public final class DependencyBundle extends BaseActionCreator {
    public final ActionRelay provider;
    public final PasswordChangeApi requestor;
    public final AuthRepository decoder;

    public DependencyBundle(ActionRelay provider, PasswordChangeApi requestor, AuthRepository decoder) {
        this.provider = provider;
        this.requestor = requestor;
        this.decoder = decoder;
    }

}
