package app.flux

import app.flux2.Action
import java.util.concurrent.Callable

/**
 * Token actions of [ActionLoader]: a refresh token saved (NewsItemClickListener), an access token saved (CountHolder),
 * and the two tokens cleared.
 */
sealed class TokenAction : Action {
    data class NewsItemClickListener(val token: String) : TokenAction()

    data class CountHolder(val token: String) : TokenAction()

    object AccessTokenCleared : TokenAction()

    object RefreshTokenCleared : TokenAction()
}

/** The action sent once the access token is cleared. */
class DefaultActionCallable : Callable<Action> {
    override fun call(): Action = TokenAction.AccessTokenCleared
}

/** The action sent once the refresh token is cleared. */
class LatestActionCallable : Callable<Action> {
    override fun call(): Action = TokenAction.RefreshTokenCleared
}
