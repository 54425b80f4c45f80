/*
 * Dispatches incoming calls, by code, to the MeasurementService methods. For every handled code, o
 * casts itself to MeasurementServiceImpl and reads the arguments strictly in order, so the read
 * sequence in each case is the wire format for that code. It then calls W_2.d on the parcel,
 * invokes the method, and writes writeNoException followed by any result to reply. Codes 3, 8, 22,
 * 23 and 28, like any other code not listed, reach the default branch. Codes 5 and 13 call no
 * interface method: they check the input and the caller, then queue a task on the worker.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.X_2;

import common.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Although abstract, o assumes the object is a MeasurementServiceImpl, so any other subclass
 * receiving a handled code would throw ClassCastException.
 */
public abstract class MeasurementServiceStub extends X_2 implements MeasurementService {
    public MeasurementServiceStub(String str) {
        super(str);
    }

    @Override
    public final boolean o(int i, Parcel parcel, Parcel reply) throws RemoteException {
        TriggerUrisCallback triggerUrisCallback;
        UploadBatchesCallback uploadBatchesCallback;
        switch (i) {
            case 1:
                MeasurementServiceImpl impl = (MeasurementServiceImpl) this;
                EventParcel eventParcel = (EventParcel) W_2.a(parcel, EventParcel.CREATOR);
                AppMetadata appMetadata = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl.logBatch(eventParcel, appMetadata);
                reply.writeNoException();
                return true;
            // User attribute, then metadata; like the other void calls, only the no-exception
            // marker goes to reply.
            case 2:
                MeasurementServiceImpl impl2 = (MeasurementServiceImpl) this;
                UserAttributeParcel userAttributeParcel = (UserAttributeParcel) W_2.a(parcel, UserAttributeParcel.CREATOR);
                AppMetadata appMetadata3 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl2.setUserAttribute(userAttributeParcel, appMetadata3);
                reply.writeNoException();
                return true;
            // Metadata alone; codes 6, 18, 20, 25, 26 and 27 use the same single-argument shape,
            // each calling a different method.
            case 4:
                MeasurementServiceImpl impl3 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata4 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl3.registerApp(appMetadata4);
                reply.writeNoException();
                return true;
            // The second string is read and dropped; only the first is used. The event must be
            // non-null and that string non-empty before verifyCaller runs. The work itself is done
            // by an EventTask queued through runOnWorker, and the reply is written once
            // runOnWorker returns.
            case 5:
                MeasurementServiceImpl impl4 = (MeasurementServiceImpl) this;
                EventParcel eventParcel2 = (EventParcel) W_2.a(parcel, EventParcel.CREATOR);
                String readString = parcel.readString();
                parcel.readString();
                W_2.d(parcel);
                Preconditions.checkNotNull(eventParcel2);
                Preconditions.checkNotEmpty(readString);
                impl4.verifyCaller(readString, true);
                impl4.runOnWorker(new EventTask(impl4, eventParcel2, readString));
                reply.writeNoException();
                return true;
            case 6:
                MeasurementServiceImpl impl5 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata5 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl5.startSession(appMetadata5);
                reply.writeNoException();
                return true;
            // The boolean travels as an int: any nonzero value is true. The returned list is
            // written with writeTypedList after the marker.
            case 7:
                MeasurementServiceImpl impl6 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata6 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                boolean z = parcel.readInt() != 0;
                W_2.d(parcel);
                ArrayList uploadBatches = impl6.getUploadBatches(appMetadata6, z);
                reply.writeNoException();
                reply.writeTypedList(uploadBatches);
                return true;
            // The event comes first, then the string; the returned bytes follow the marker.
            case 9:
                MeasurementServiceImpl impl7 = (MeasurementServiceImpl) this;
                EventParcel eventParcel3 = (EventParcel) W_2.a(parcel, EventParcel.CREATOR);
                String readString15 = parcel.readString();
                W_2.d(parcel);
                byte[] sessionData = impl7.getSessionData(eventParcel3, readString15);
                reply.writeNoException();
                reply.writeByteArray(sessionData);
                return true;
            // The long comes first on the wire but is passed last to setCurrentState; changing the
            // order of these reads would shift every string.
            case 10:
                MeasurementServiceImpl impl8 = (MeasurementServiceImpl) this;
                long readLong = parcel.readLong();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                W_2.d(parcel);
                impl8.setCurrentState(readString2, readString3, readString4, readLong);
                reply.writeNoException();
                return true;
            // The returned id is written as a string after the marker.
            case 11:
                MeasurementServiceImpl impl9 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata16 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                String appInstanceId = impl9.getAppInstanceId(appMetadata16);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            // Property, then metadata, forwarded to logEvent without the checks that code 13
            // applies.
            case 12:
                MeasurementServiceImpl impl10 = (MeasurementServiceImpl) this;
                ConditionalPropertyParcel propertyParcel = (ConditionalPropertyParcel) W_2.a(parcel, ConditionalPropertyParcel.CREATOR);
                AppMetadata appMetadata7 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl10.logEvent(propertyParcel, appMetadata7);
                reply.writeNoException();
                return true;
            // Requires a non-null property inside the parcel and a non-empty packageName, and
            // checks the caller against that name. It then queues a PropertyTask on a copy made by
            // the ConditionalPropertyParcel constructor, not on the parcel just read.
            case 13:
                MeasurementServiceImpl impl11 = (MeasurementServiceImpl) this;
                ConditionalPropertyParcel propertyParcel2 = (ConditionalPropertyParcel) W_2.a(parcel, ConditionalPropertyParcel.CREATOR);
                W_2.d(parcel);
                Preconditions.checkNotNull(propertyParcel2);
                Preconditions.checkNotNull(propertyParcel2.property);
                Preconditions.checkNotEmpty(propertyParcel2.packageName);
                impl11.verifyCaller(propertyParcel2.packageName, true);
                ConditionalPropertyParcel propertyCopy = new ConditionalPropertyParcel(propertyParcel2);
                impl11.runOnWorker(new PropertyTask(impl11, propertyCopy, 0));
                reply.writeNoException();
                return true;
            // Wire order is two strings, the int flag, then metadata, which matches the parameter
            // order.
            case 14:
                MeasurementServiceImpl impl12 = (MeasurementServiceImpl) this;
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                ClassLoader classLoader = W_2.a;
                boolean z2 = parcel.readInt() != 0;
                AppMetadata appMetadata8 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                List userPropertyValues = impl12.getUserPropertyValues(readString5, readString6, z2, appMetadata8);
                reply.writeNoException();
                reply.writeTypedList(userPropertyValues);
                return true;
            // Three strings come before the flag on the wire, yet the flag is the first argument
            // to queryUserProperties.
            case 15:
                MeasurementServiceImpl impl13 = (MeasurementServiceImpl) this;
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                ClassLoader classLoader2 = W_2.a;
                boolean z3 = parcel.readInt() != 0;
                W_2.d(parcel);
                List queryUserProperties = impl13.queryUserProperties(z3, readString7, readString8, readString9);
                reply.writeNoException();
                reply.writeTypedList(queryUserProperties);
                return true;
            // Two strings, then metadata; the returned list is written with writeTypedList.
            case 16:
                MeasurementServiceImpl impl14 = (MeasurementServiceImpl) this;
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                AppMetadata appMetadata9 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                List conditionalProperties = impl14.getConditionalProperties(readString10, readString11, appMetadata9);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                return true;
            // Three strings only, with no metadata; the result list follows the marker.
            case 17:
                MeasurementServiceImpl impl15 = (MeasurementServiceImpl) this;
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                W_2.d(parcel);
                List userProperties = impl15.getUserProperties(readString12, readString13, readString14);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 18:
                MeasurementServiceImpl impl16 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata10 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl16.syncApp(appMetadata10);
                reply.writeNoException();
                return true;
            // The bundle is read before the metadata, but onAppInstall takes the metadata first.
            case 19:
                MeasurementServiceImpl impl17 = (MeasurementServiceImpl) this;
                Bundle bundle = (Bundle) W_2.a(parcel, Bundle.CREATOR);
                AppMetadata appMetadata11 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl17.onAppInstall(appMetadata11, bundle);
                reply.writeNoException();
                return true;
            case 20:
                MeasurementServiceImpl impl18 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata12 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl18.resetSession(appMetadata12);
                reply.writeNoException();
                return true;
            // A 1 or 0 int before the body tells the reader whether a BundleParcel follows; a null
            // result writes only the 0.
            case 21:
                MeasurementServiceImpl impl19 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata17 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                BundleParcel parameters = impl19.getParameters(appMetadata17);
                reply.writeNoException();
                if (parameters == null) {
                    reply.writeInt(0);
                    return true;
                }
                reply.writeInt(1);
                // The flags value 1 is passed, though BundleParcel.writeToParcel does not read it.
                parameters.writeToParcel(reply, 1);
                return true;
            // Metadata, then bundle: the reverse of the order used by code 19.
            case 24:
                MeasurementServiceImpl impl20 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata18 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                Bundle bundle3 = (Bundle) W_2.a(parcel, Bundle.CREATOR);
                W_2.d(parcel);
                List eventSummaries = impl20.getEventSummaries(appMetadata18, bundle3);
                reply.writeNoException();
                reply.writeTypedList(eventSummaries);
                return true;
            case 25:
                MeasurementServiceImpl impl21 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata19 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl21.setConsentSettings(appMetadata19);
                reply.writeNoException();
                return true;
            case 26:
                MeasurementServiceImpl impl22 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata20 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl22.clearApp(appMetadata20);
                reply.writeNoException();
                return true;
            case 27:
                MeasurementServiceImpl impl23 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata21 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                W_2.d(parcel);
                impl23.checkApp(appMetadata21);
                reply.writeNoException();
                return true;
            // After the metadata and the IntList comes an optional binder. A null binder gives a
            // null callback. Otherwise queryLocalInterface returns the callback object itself when
            // it lives in this process, and a new UploadBatchesProxy wraps the binder when it does
            // not.
            case 29:
                MeasurementServiceImpl impl24 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata13 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                IntList intList = (IntList) W_2.a(parcel, IntList.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    uploadBatchesCallback = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
                    if (queryLocalInterface instanceof UploadBatchesCallback) {
                        uploadBatchesCallback = (UploadBatchesCallback) queryLocalInterface;
                    } else {
                        uploadBatchesCallback = new UploadBatchesProxy(readStrongBinder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
                    }
                }
                W_2.d(parcel);
                impl24.requestUploadBatches(appMetadata13, intList, uploadBatchesCallback);
                reply.writeNoException();
                return true;
            case 30:
                MeasurementServiceImpl impl25 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata14 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                // The extras are read with their own creator, after the metadata, and passed as
                // the second argument.
                AppExtrasParcel extras = (AppExtrasParcel) W_2.a(parcel, AppExtrasParcel.CREATOR);
                W_2.d(parcel);
                impl25.applyExtras(appMetadata14, extras);
                reply.writeNoException();
                return true;
            // Same callback resolution as code 29, using the trigger URIs descriptor and
            // TriggerUrisCallbackProxy.
            case 31:
                MeasurementServiceImpl impl26 = (MeasurementServiceImpl) this;
                AppMetadata appMetadata15 = (AppMetadata) W_2.a(parcel, AppMetadata.CREATOR);
                Bundle bundle2 = (Bundle) W_2.a(parcel, Bundle.CREATOR);
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 == null) {
                    triggerUrisCallback = null;
                } else {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
                    triggerUrisCallback = queryLocalInterface2 instanceof TriggerUrisCallback ? (TriggerUrisCallback) queryLocalInterface2 : new TriggerUrisCallbackProxy(readStrongBinder2, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
                }
                W_2.d(parcel);
                impl26.setTriggerUris(appMetadata15, bundle2, triggerUrisCallback);
                reply.writeNoException();
                return true;
            // Codes not handled return false and leave reply untouched.
            default:
                return false;
        }
    }
}
