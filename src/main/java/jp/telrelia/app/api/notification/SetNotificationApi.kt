package jp.telrelia.app.api.notification

import Ec.c_2
import Ec.e_2
import Ec.o_2

import io.reactivex.Completable

/**
 * actionType is sent under the field name mode; only completion or error comes back.
 */
interface SetNotificationApi {

    @e_2
    @o_2("mystep/app_notification")
    fun setNotification(@c_2("mode") actionType: Int): Completable

}
