/*
 * Singleton function that wraps a card identity, unchanged, in a SetMyNumberCardIdentity action,
 * usable wherever an identity-to-action mapper is expected.
 */
package actions

import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity

object MyNumberIdentityFunction : (OneStopMyNumberCardIdentity) -> OneStopAction.SetMyNumberCardIdentity {
    @Override
    override fun invoke(identity: OneStopMyNumberCardIdentity): OneStopAction.SetMyNumberCardIdentity {
        return OneStopAction.SetMyNumberCardIdentity(identity)
    }
}
