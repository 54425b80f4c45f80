/*
 * Server base for IMarkerDelegate, plus asInterface, which turns a binder into an IMarkerDelegate.
 */
package maps.marker;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends BinderStub implements IMarkerDelegate
{
	protected MarkerStub()
	{
		super(null);
	}

	public static IMarkerDelegate asInterface(IBinder binder)
	{
		// A null binder gives null; a binder in the same process returns its local object, and any
		// other binder is wrapped in MarkerProxy.
		if (binder == null)
		{
			return null;
		}
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
		if ((localInterface instanceof IMarkerDelegate))
		{
			return (IMarkerDelegate) localInterface;
		}
		return new MarkerProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
	}
}
