/*
 * Ties each special-date pattern code to a theme style resource, and
 * HomeSpecialDateConfigInterface.colorPattern resolves patternId through fromCode.
 */
package jp.telrelia.app.model.home

import androidx.annotation.StyleRes

import jp.telrelia.app.R

enum class SpecialDateColorPattern(
    val code: Int,
    @StyleRes val themeRes: Int,
) {
    /**
     * Code 0 uses the base theme, and the other nine codes use special-date variants.
     */
    DEFAULT(0, R.style.Theme_SatoLiesta),
    ORANGE(1, R.style.Theme_SatoLiesta_SpecialDate_Orange),
    YELLOW(2, R.style.Theme_SatoLiesta_SpecialDate_Yellow),
    GREEN(3, R.style.Theme_SatoLiesta_SpecialDate_Green),
    PASTEL_ORANGE(4, R.style.Theme_SatoLiesta_SpecialDate_PastelOrange),
    PASTEL_YELLOW(5, R.style.Theme_SatoLiesta_SpecialDate_PastelYellow),
    PASTEL_BEIGE(6, R.style.Theme_SatoLiesta_SpecialDate_PastelBeige),
    PASTEL_GREEN(7, R.style.Theme_SatoLiesta_SpecialDate_PastelGreen),
    PASTEL_BLUE(8, R.style.Theme_SatoLiesta_SpecialDate_PastelBlue),
    PASTEL_PINK(9, R.style.Theme_SatoLiesta_SpecialDate_PastelPink),
    ;

    companion object {
        /**
         * An unknown code such as 10 or -1 gives null, not DEFAULT, which leaves any fallback to
         * the caller.
         */
        fun fromCode(code: Int): SpecialDateColorPattern? {
            return values().find { it.code == code }
        }
    }
}
