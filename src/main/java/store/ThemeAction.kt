package store

import app.flux2.Action
import jp.telrelia.app.model.home.SpecialDateColorPattern

/** Theme actions: the color pattern the main screen was themed with. */
sealed class ThemeAction : Action {
    data class UpdateColorPattern(val colorPattern: SpecialDateColorPattern) : ThemeAction()
}
