package app.ui.widget

import jp.telrelia.app.view.BannerSpaceView

/** The view component as InjectableView subclasses see it. */
interface ViewInjector {
    fun inject(view: BannerSpaceView)
}
