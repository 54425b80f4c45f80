// Stand-in for image-badge-view (ru.nikartm.support, not served): the bindings only hold the view, and
// no member of its own is called, so it is a plain ImageView.
package ru.nikartm.support

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
