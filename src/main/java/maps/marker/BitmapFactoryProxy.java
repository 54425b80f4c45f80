/*
 * Proxy side of IBitmapFactory. It sends a Bitmap across the binder with code 6 and wraps the
 * returned binder as a RemoteObject.
 */
package maps.marker;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteObject;

public final class BitmapFactoryProxy extends BinderProxy implements IBitmapFactory
{
	public BitmapFactoryProxy(IBinder binder, String descriptor)
	{
		super(binder, descriptor);
	}

	@Override
	public final RemoteObject fromBitmap(Bitmap bitmap) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		ParcelHelper.writeParcelable(parcel, bitmap);
		Parcel reply = transactAndRead(parcel, 6);
		// The binder is read out before the reply is recycled.
		RemoteObject icon = RemoteObject.Stub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return icon;
	}
}
