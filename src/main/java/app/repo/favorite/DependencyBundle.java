package app.repo.favorite;

import app.auth.AuthRepository;
import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;
import password.PasswordRequestor;

/**
 * Only stores the three dependencies it is given; none of them is checked for null.
 */
public final class DependencyBundle extends BaseActionCreator {
    public final ActionRelay provider;
    public final PasswordRequestor requestor;
    public final AuthRepository decoder;

    public DependencyBundle(ActionRelay provider, PasswordRequestor requestor, AuthRepository decoder) {
        this.provider = provider;
        this.requestor = requestor;
        this.decoder = decoder;
    }

}
