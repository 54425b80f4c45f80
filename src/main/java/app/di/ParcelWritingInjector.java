/*
 * Has two roles that depend on the object given to the constructor. accept casts it to a payload
 * type, writes it into a Parcel and sends it in a binder transaction. b casts the same object to
 * AppComponent and injects the analytics dispatcher into a TutorialStepFragment2, so a given
 * instance supports only the role its object fits.
 */
package app.di;

import android.content.ComponentCallbacks;
import android.os.Parcel;
import android.os.RemoteException;

import app.onboarding.TutorialStepFragment2;

public final class ParcelWritingInjector implements k6.b_2, b3.j_2 {
    public final Object component;

    @Override
    public void accept(Object clientObject, Object completionObject) throws RemoteException {
        d3.b_2 client = (f3.d_2) clientObject;
        com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource) completionObject;
        a3.a_2 feature = f3.c_2.i;
        p3.a_2 proxy = (f3.a_2) client.w();
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the receiving side can check the descriptor before it
        // reads anything else.
        parcel.writeInterfaceToken(proxy.c);
        int marker = p3.c_2.a;
        d3.r_2 payload = (d3.r_2) component;
        // A leading int of 0 or 1 tells the reader whether a payload follows, so a null payload is
        // sent as just the 0.
        if (payload == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            payload.writeToParcel(parcel, 0);
        }
        // One-way binder call, no reply parcel
        try {
            // The finally block recycles the parcel even if transact throws RemoteException. That
            // exception then propagates, and completion.b is not reached.
            proxy.b.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        completion.b(null);
    }

    public ParcelWritingInjector(Object obj) {
        component = obj;
    }

    @Override
    public void b(ComponentCallbacks componentCallbacks) {
        ((TutorialStepFragment2) componentCallbacks).analyticsDispatcher = ((AppComponent) component).firebaseAnalyticsDispatchable.get();
    }
}
