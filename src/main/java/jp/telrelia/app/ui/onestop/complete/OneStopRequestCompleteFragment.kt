/*
 * Shows the final screen of a one-stop request. The fragment reads a required request result from
 * its arguments, passes it to the ViewModel, and binds both the ViewModel and itself to the
 * layout. It logs a screen-view event on every resume. It also implements CloseHostListener so the
 * hosting activity can be closed. onAttach fetches the analytics dispatcher from the application's
 * component before any later lifecycle step uses it.
 */
package jp.telrelia.app.ui.onestop.complete

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import app.databinding.TextButtonBinding as FragmentOnestopRequestCompleteBinding
import host.OneStopHost
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import app.dialog.BaseFragment
import onestop.CloseHostListener
import onestop.OneStopRequestCompleteViewModel

class OneStopRequestCompleteFragment : BaseFragment(), CloseHostListener {

    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private val viewModel: OneStopRequestCompleteViewModel by viewModels()
    /**
     * Filled by AutoBundle.bind in onCreate; onCreateView reads it, so the bind must run first.
     */
    @AutoBundleField(required = true)
    lateinit var requestResult: SaveOneStopRequestResultInterface
    private lateinit var binding: FragmentOnestopRequestCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)
    }

    /**
     * If the activity is not a OneStopHost, the safe cast yields null and nothing happens.
     */
    override fun closeHost() {
        (activity as? OneStopHost)?.close() ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnestopRequestCompleteBinding.inflate(inflater, container, false)
        // Set before the binding is given the ViewModel, so the layout sees the result on its
        // first read.
        viewModel.requestResult = requestResult
        binding.setStatus(viewModel)
        binding.setItem(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logScreen(activity, OpenScreenType.ONESTOP_COMPLETE)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Both casts assume the application is a Hilt component manager whose component is
        // DaggerTelreliaAppComponent; any other type throws ClassCastException.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }
}
