package jp.telrelia.app.ui.tutorial

import android.os.Bundle
import app.onboarding.InjectedActivity
import app.onboarding.TermsFragment
import jp.telrelia.app.R

/**
 * The terms of use at the first start, shown by TermsFragment; agreeing goes on to the tutorial.
 */
class TermsOfUseActivity : InjectedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_of_use)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, TermsFragment())
                .commit()
        }
    }
}
