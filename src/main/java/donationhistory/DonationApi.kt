package donationhistory

import app.callbacks5.Refreshable
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Marks a Telrelia gift as received, or takes the mark back; [clear] ends the requests it started. */
class DonationApi(retrofit: Retrofit) : Refreshable {
    interface DeliveryService {
        @POST("history/delivery_received")
        @FormUrlEncoded
        fun receiveDelivery(@Field("order_id") orderId: Long, @Field("session_id") sessionId: String): Completable

        @POST("history/delivery_received_cancel")
        @FormUrlEncoded
        fun cancelReceived(@Field("order_id") orderId: Long, @Field("session_id") sessionId: String): Completable
    }

    private val service: DeliveryService = retrofit.create(DeliveryService::class.java)

    val disposables = CompositeDisposable()

    fun receiveDelivery(orderId: Long, sessionId: String): Completable = service.receiveDelivery(orderId, sessionId)

    fun cancelReceived(orderId: Long, sessionId: String): Completable = service.cancelReceived(orderId, sessionId)

    fun clear() = disposables.clear()

    /** The app token changed: requests made with the old one are dropped. */
    override fun refresh() = clear()
}
