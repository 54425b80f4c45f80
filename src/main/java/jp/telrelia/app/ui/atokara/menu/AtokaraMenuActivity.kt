/*
 * Shows the Atokara menu as a vertical list whose adapter and title both depend on
 * Preference.hasAppToken as read during onCreate, and logs a screen view on every onResume.
 * Injection has to finish in onCreate because onResume is the first reader of the lateinit
 * analytics dispatcher.
 */
package jp.telrelia.app.ui.atokara.menu

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseActivity
import app.databinding.ListToolbarBinding
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.util.Preference
import app.menu2.MenuAdapter
import app.ui.click.ClickHandler

class AtokaraMenuActivity : BaseActivity() {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val binding by lazy { ListToolbarBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call firebaseAnalyticsDispatcher stays unset, and the read in onResume
        // throws UninitializedPropertyAccessException.
        jp.telrelia.app.StartInjection.inject(this)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(ClickHandler(0, this))

        val menuAdapter = MenuAdapter(this, Preference.hasAppToken, this)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AtokaraMenuActivity)
            adapter = menuAdapter
        }

        // The token state is read only once, so signing in or out while this screen is open
        // changes neither the title nor the adapter until the activity is recreated.
        binding.titleView.text = if (Preference.hasAppToken)
            binding.titleView.context.getString(R.string.label_atokara)
        else
            binding.titleView.context.getString(R.string.label_atokara_empty)

        binding.rootLayout.setOnClickListener(ClickHandler(0, this))
        // The title answers by the token state too: signed in it closes the Atokara screen, signed out it leads to login.
        binding.titleView.setOnClickListener(app.ui.listeners.MenuClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.trackScreen(this, OpenScreenType.ATOKARA_MENU)
    }

}
