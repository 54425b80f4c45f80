package app.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Product images of the lists: an image of a product that can't be had now (out of stock or out of
 * its period) shows in grey.
 */
object MemberResolver {
    @JvmStatic
    fun setImageUri(view: SimpleDraweeView, uri: Uri?, grayOut: Boolean) {
        view.setImageURI(uri, null)
        view.colorFilter = if (grayOut) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
    }
}
