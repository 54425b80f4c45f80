package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's injected views: a FrameLayout whose component (reached through its activity's
 * component) injects it once, from the subclass's init, guarded by [injected].
 */
abstract class InjectableView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), GeneratedComponentManager<Any> {

    var injected = false

    private val componentManager by lazy { ViewComponentManager(this, false) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The component that injects this view. */
    fun injector(): Any = generatedComponent()
}
