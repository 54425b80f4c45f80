package app.onestop2

import androidx.annotation.DrawableRes
import jp.telrelia.app.R

/**
 * What the toolbar's navigation icon and the back key do on a one-stop screen: go back a step,
 * close the application (after confirmation), or nothing while a step is being replaced.
 */
enum class NavigationType(@DrawableRes val icon: Int?) {
    Back(R.drawable.ic_arrow_back_24dp),
    Close(R.drawable.ic_close_white_24dp),
    None(null)
}
