/*
 * Client-side base for Binder interfaces. It builds request parcels headed by the interface
 * descriptor and performs blocking transactions. Subclasses write their arguments after
 * newRequestParcel. They then call transactAndRead when they need a reply, which they must read
 * and recycle, or transactVoid when they don't.
 */
package maps.marker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface
{
	public final IBinder binder;
	public final String  descriptor;

	public BinderProxy(IBinder binder, String descriptor)
	{
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder()
	{
		return binder;
	}

	public final Parcel newRequestParcel()
	{
		Parcel parcel = Parcel.obtain();
		// The token lets the receiving stub's enforceInterface check the descriptor.
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	public final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			// Flag 0 makes the call wait for the reply; readException rethrows an exception the
			// remote side wrote.
			binder.transact(code, parcel, reply, 0);
			reply.readException();
		}
		catch (RuntimeException e)
		{
			// On a RuntimeException the caller never receives the reply, so it is recycled here.
			reply.recycle();
			throw e;
		}
		finally
		{
			parcel.recycle();
		}
		// Ownership passes to the caller.
		return reply;
	}

	public final void transactVoid(Parcel parcel, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();
		try
		{
			binder.transact(code, parcel, reply, 0);
			reply.readException();
		}
		finally
		{
			parcel.recycle();
			reply.recycle();
		}
	}
}
