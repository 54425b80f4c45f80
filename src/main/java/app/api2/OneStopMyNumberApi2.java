/*
 * Single and batch request methods that differ only by the trailing String argument, plus a getter
 * that emits a typed response through RxJava.
 */
package app.api2;

import io.reactivex.Single;

import java.util.ArrayList;

import jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface;

public interface OneStopMyNumberApi2 {
    Single<Object> requestMyNumberNameDivide(String s, long idMaybe, ArrayList<Long> files, String s2);

    Single<OneStopMyNumberNameDivideResponseInterface> getMyNumberNameDivide(String policyMaybe);

    Single<Object> requestMyNumberNameDivideBatch(String s, long idMaybe, ArrayList<Long> files);
}
