/*
 * Binder interface with one call that turns a Bitmap into a RemoteObject handle.
 */
package maps.marker;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import remote.RemoteObject;

public interface IBitmapFactory extends IInterface
{
	RemoteObject fromBitmap(Bitmap bitmap) throws RemoteException;
}
