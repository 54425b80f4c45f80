package jp.telrelia.app.ui.main.history

import android.os.Bundle
import app.dialog.BaseActivity
import jp.telrelia.app.R

/**
 * Help of the donation history tab, opened from the list's help entry.
 */
class HistoryHelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_help)
        setTitle(R.string.title_history_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
