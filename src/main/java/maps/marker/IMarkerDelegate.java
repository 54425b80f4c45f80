/*
 * Binder interface for reading and changing one map marker's state across processes. Every call
 * may throw RemoteException because MarkerProxy carries each call out as a separate transaction,
 * and MarkerStub serves it.
 */
package maps.marker;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import remote.RemoteObject;

public interface IMarkerDelegate extends IInterface
{
	boolean equalsMarker(IMarkerDelegate other) throws RemoteException;

	void setPosition(LatLng position) throws RemoteException;

	boolean isVisible() throws RemoteException;

	void remove() throws RemoteException;

	void setIcon(RemoteObject icon) throws RemoteException;

	LatLng getPosition() throws RemoteException;

	int getZIndex() throws RemoteException;

	void showInfoWindow() throws RemoteException;

	String getId() throws RemoteException;

	String getTitle() throws RemoteException;

	void setSnippet(String snippet) throws RemoteException;

	void setTitle(String title) throws RemoteException;
}
