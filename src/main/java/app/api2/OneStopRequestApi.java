/*
 * Creates and saves requests and reads order status, order lists and shop lists, each result
 * arriving through an RxJava Single.
 */
package app.api2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface;
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface;
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface;
import jp.telrelia.app.model.onestop.OneStopRecovery;
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface;
import jp.telrelia.app.model.onestop.OneStopShopOrderStatusResponseInterface;
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface;

public interface OneStopRequestApi {
    /**
     * Only this creation call takes a recovery list and a request id; its result is an untyped
     * Object, unlike the typed responses of the other methods.
     */
    Single<Object> createOneStopRequest(int requestId, String s, long applicationId, ArrayList<Long> files, OneStopApplicationStartDateTimeInterface oneStopApplicationStartDateTimeInterface, String s2, ArrayList<OneStopRecovery> list);

    Single<OneStopShopOrderStatusResponseInterface> getOneStopShopOrderStatus(String s, String s2, String s3);

    Single<OneStopOrderListResponseInterface> getOrderList(String s, long applicationId);

    Single<OneStopShopListResponseInterface> getShopList(String s);

    /**
     * Takes a personal confirmation response and a List of ids, where creation instead takes an
     * ArrayList of file ids.
     */
    Single<SaveOneStopRequestResultInterface> saveOneStopRequest(NinshoPersonalConfirmResponseInterface ninshoResp, String s, long applicationId, List<Long> confirms, OneStopApplicationStartDateTimeInterface start);
}
