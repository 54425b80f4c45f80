/*
 * An action that carries a loyalty rating result once a rating load succeeds.
 */
package app.cache2

import app.flux2.Action
import jp.telrelia.app.model.customerloyaltyrating.CustomerLoyaltyRatingResult

sealed class LoyaltyRatingState : Action {
    class Success(val result: CustomerLoyaltyRatingResult) : LoyaltyRatingState()
}
