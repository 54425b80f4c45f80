package app.eldeza.result

import app.flux2.Action
import jp.telrelia.app.api.password.reissue.EldeZaIndexResponse

/**
 * The forgot-password index answer: the secret questions the account can be identified by.
 */
class SecretItemsAction(val response: EldeZaIndexResponse) : Action
