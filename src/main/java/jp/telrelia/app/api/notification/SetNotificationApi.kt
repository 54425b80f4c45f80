/*
 * Retrofit endpoint that posts an integer mode as a form field to mystep/app_notification and
 * reports only success or failure through a Completable.
 */
package jp.telrelia.app.api.notification

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

import io.reactivex.Completable

interface SetNotificationApi {

    @e_2
    @o_2("mystep/app_notification")
    fun setNotification(@c_2("mode") actionType: Int): Completable

}
