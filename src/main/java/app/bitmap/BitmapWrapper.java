/*
 * Holds a required Bitmap and copies its width and height once at construction, with rotation
 * always set to -1 by this constructor.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.util.Preconditions;

import app.util2.Resource;

public final class BitmapWrapper implements Resource<Bitmap>
{

    /**
     * Only this field is mutable, so assigning a new bitmap later leaves width and height
     * describing the first one.
     */
    public volatile Bitmap bitmap;

    public final int width;

    public final int height;

    public final int rotation;



    public BitmapWrapper(final Bitmap bitmap)
    {
        Preconditions.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = -1;
    }

}
