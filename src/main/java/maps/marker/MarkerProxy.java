/*
 * Client-side IMarkerDelegate that turns each call into one transaction on the wrapped binder.
 * Setters write their argument after the descriptor token and use transactVoid. Getters use
 * transactAndRead, read one value from the reply and recycle it. Each method has its own fixed
 * code, which must match the code the serving side expects; the codes do not follow the interface
 * order.
 */
package maps.marker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import remote.RemoteObject;

public final class MarkerProxy extends BinderProxy implements IMarkerDelegate
{
	public MarkerProxy(IBinder binder, String descriptor)
	{
		super(binder, descriptor);
	}

	@Override
	public final boolean equalsMarker(IMarkerDelegate other) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// The other marker travels as a binder; a nonzero reply int means true.
		ParcelHelper.writeStrongInterface(parcel, other);
		Parcel reply = transactAndRead(parcel, 16);
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}

	@Override
	public final void setPosition(LatLng position) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		ParcelHelper.writeParcelable(parcel, position);
		transactVoid(parcel, 3);
	}

	@Override
	public final boolean isVisible() throws RemoteException
	{
		// The request carries only the token; a reply int of 0 means false.
		Parcel parcel = transactAndRead(newRequestParcel(), 13);
		boolean result = parcel.readInt() != 0;
		parcel.recycle();
		return result;
	}

	@Override
	public final void remove() throws RemoteException
	{
		// No arguments, so the bare token parcel is sent.
		transactVoid(newRequestParcel(), 11);
	}

	@Override
	public final void setIcon(RemoteObject icon) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// Takes a handle such as the one BitmapFactoryProxy.fromBitmap returns.
		ParcelHelper.writeStrongInterface(parcel, icon);
		transactVoid(parcel, 18);
	}

	@Override
	public final LatLng getPosition() throws RemoteException
	{
		Parcel parcel = transactAndRead(newRequestParcel(), 4);
		Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
		// A zero marker means no value was written.
		LatLng result = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final int getZIndex() throws RemoteException
	{
		Parcel parcel = transactAndRead(newRequestParcel(), 17);
		int result = parcel.readInt();
		parcel.recycle();
		return result;
	}

	@Override
	public final void showInfoWindow() throws RemoteException
	{
		transactVoid(newRequestParcel(), 1);
	}

	@Override
	public final String getId() throws RemoteException
	{
		Parcel parcel = transactAndRead(newRequestParcel(), 8);
		// May be null when the remote side wrote null.
		String result = parcel.readString();
		parcel.recycle();
		return result;
	}

	@Override
	public final String getTitle() throws RemoteException
	{
		// Code 6 is also used by fromBitmap; codes only need to be unique within one interface.
		Parcel parcel = transactAndRead(newRequestParcel(), 6);
		String result = parcel.readString();
		parcel.recycle();
		return result;
	}

	@Override
	public final void setSnippet(String snippet) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		// Written directly as a string, so null passes through unchanged.
		parcel.writeString(snippet);
		transactVoid(parcel, 7);
	}

	@Override
	public final void setTitle(String title) throws RemoteException
	{
		Parcel parcel = newRequestParcel();
		parcel.writeString(title);
		transactVoid(parcel, 5);
	}
}
