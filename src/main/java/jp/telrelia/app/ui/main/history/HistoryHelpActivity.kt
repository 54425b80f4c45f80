package jp.telrelia.app.ui.main.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarIncludeBinding
import app.dialog.BaseActivity
import jp.telrelia.app.R

/**
 * Help of the donation history tab, opened from the list's help entry. Its layout's binding (AppBarBinding2) holds
 * the app bar, whose toolbar is the screen's action bar.
 */
class HistoryHelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarIncludeBinding>(this, R.layout.activity_history_help)
        setSupportActionBar(binding.toolbar.toolbar)
        setTitle(R.string.title_history_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
