/*
 * Binder interface of the measurement service: each call takes parcelable or plain arguments and
 * may throw RemoteException. MeasurementServiceStub decodes incoming calls by transaction code
 * into these methods, and ServiceClient calls setConsentSettings and setTriggerUris through it.
 */
package app.util;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface MeasurementService extends IInterface {
    /**
     * The stub reads the long first from the parcel but passes it here last, after the three
     * strings in the order they were read.
     */
    void setCurrentState(String first, String second, String third, long value) throws RemoteException;

    void applyExtras(AppMetadata appMetadata, AppExtrasParcel extras) throws RemoteException;

    void clearApp(AppMetadata appMetadata) throws RemoteException;

    void startSession(AppMetadata appMetadata) throws RemoteException;

    void setUserAttribute(UserAttributeParcel attribute, AppMetadata appMetadata) throws RemoteException;

    void registerApp(AppMetadata appMetadata) throws RemoteException;

    void checkApp(AppMetadata appMetadata) throws RemoteException;

    /**
     * The callback is null when no binder was sent; otherwise it is the local object or a proxy
     * around the remote binder.
     */
    void requestUploadBatches(AppMetadata appMetadata, IntList intList, UploadBatchesCallback callback) throws RemoteException;

    /**
     * May return null; the stub then writes a 0 marker and no parcel.
     */
    BundleParcel getParameters(AppMetadata appMetadata) throws RemoteException;

    ArrayList getUploadBatches(AppMetadata appMetadata, boolean flag) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    byte[] getSessionData(EventParcel event, String key) throws RemoteException;

    List<ConditionalPropertyParcel> getConditionalProperties(String first, String second, AppMetadata appMetadata) throws RemoteException;

    List<ConditionalPropertyParcel> getUserProperties(String first, String second, String third) throws RemoteException;

    void syncApp(AppMetadata appMetadata) throws RemoteException;

    List<TriggerEntry> getEventSummaries(AppMetadata appMetadata, Bundle bundle) throws RemoteException;

    void logBatch(EventParcel event, AppMetadata appMetadata) throws RemoteException;

    void logEvent(ConditionalPropertyParcel property, AppMetadata appMetadata) throws RemoteException;

    /**
     * The stub reads the bundle before the metadata but passes the metadata first.
     */
    void onAppInstall(AppMetadata appMetadata, Bundle bundle) throws RemoteException;

    List<UserAttributeParcel> getUserPropertyValues(String first, String second, boolean flag, AppMetadata appMetadata) throws RemoteException;

    /**
     * The flag is read after the three strings but passed first.
     */
    List queryUserProperties(boolean flag, String first, String second, String third) throws RemoteException;

    void resetSession(AppMetadata appMetadata) throws RemoteException;

    void setConsentSettings(AppMetadata appMetadata) throws RemoteException;

    /**
     * The callback may be null, as with requestUploadBatches.
     */
    void setTriggerUris(AppMetadata appMetadata, Bundle bundle, TriggerUrisCallback callback) throws RemoteException;
}
