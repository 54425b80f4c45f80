package jp.telrelia.app.view.viewpager.tablayout

import android.content.Context
import android.util.AttributeSet
import app.tablayout.BaseTabLayout

/** The home screen's tab strip (binding field loopTabs): the home pager's looping tabs. */
class RecyclerPeltaFenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseTabLayout(context, attrs)
