package app.ui.widget

import dagger.hilt.android.components.ViewComponent
import jp.telrelia.app.view.BannerSpaceView

/** The view component as InjectableView subclasses see it. */
interface ViewInjector : ViewComponent {
    fun inject(view: BannerSpaceView)
}
