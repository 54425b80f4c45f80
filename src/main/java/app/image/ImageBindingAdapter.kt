package app.image

import app.util.AppUtils
import com.facebook.drawee.view.SimpleDraweeView

/** The image binding the generated bindings call: loads the image at [url] into the view. */
object ImageBindingAdapter {
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?) = AppUtils.setImageUri(view, url)
}
