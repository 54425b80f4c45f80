package app.passwordreset

/** The name the numbered callbacks use for the password reissue result screen. */
typealias FinishableFragment = jp.telrelia.app.ui.password.reissue.PasswordResultFragment
