/*
 * Server-side base that registers itself as the local interface for a descriptor and routes
 * incoming transactions to dispatch, which subclasses override.
 */
package maps.marker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface
{
	public BinderStub(String descriptor)
	{
		// Makes queryLocalInterface return this object in the same process, so callers can skip
		// the proxy.
		this.attachInterface(this, descriptor);
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}

	/**
	 * Handles a transaction; subclasses override this.
	 */
	public boolean dispatch(int code, Parcel in, Parcel out) throws RemoteException
	{
		throw null;
	}

	@Override
	public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException
	{
		// Codes above the platform's last user call code go to Binder's own handling first; user
		// codes must carry a matching interface token.
		if (code > 0x00FFFFFF)
		{
			if (super.onTransact(code, in, out, flags))
			{
				return true;
			}
		}
		else
		{
			in.enforceInterface(getInterfaceDescriptor());
		}
		// System codes that super did not handle also reach dispatch.
		return dispatch(code, in, out);
	}
}
