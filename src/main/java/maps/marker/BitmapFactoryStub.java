/*
 * Abstract server base for IBitmapFactory; subclasses supply fromBitmap.
 */
package maps.marker;

public abstract class BitmapFactoryStub extends BinderStub implements IBitmapFactory
{
	public final static int flags = 0;

	protected BitmapFactoryStub()
	{
		super(null);
	}
}
