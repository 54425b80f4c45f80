/*
 * Hosts the shop order list as a child fragment, taking the shop item and year from its arguments
 * through AutoBundle. Hidden changes are passed on to every child. showErrorDialog opens a bottom
 * sheet whose result returns under the same request key. The help action logs a screen event
 * before opening the help activity.
 */
package jp.telrelia.app.ui.onestop.shop

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import fragments.findFragment
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopShopListItemInterface
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.manage.TodoHelpActivity
import jp.telrelia.app.ui.onestop.error.OnestopErrorBottomSheetDialogFragment
import jp.telrelia.app.ui.onestop.error.OnestopErrorBottomSheetDialogFragmentAutoBundle
import jp.telrelia.app.ui.onestop.shop.orderlist.OneStopShopOrderListFragment
import jp.telrelia.app.ui.onestop.shop.orderlist.OneStopShopOrderListFragmentAutoBundle
import listeners.ResultListener
import gi.OnestopErrorType
import progress.ProgressIndicator
import app.dialog.BaseFragment
import shopfragments.OnestopErrorListener

class OneStopShopOrderParentFragment : BaseFragment(),  OnestopErrorListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @AutoBundleField(required = true)
    lateinit var shopListItem: OneStopShopListItemInterface

    @AutoBundleField(required = true)
    lateinit var year: String

    /**
     * Lateinit: if nothing assigns it before onHelpClick runs, the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun showErrorDialog(errorType: OnestopErrorType.OnlineRequestEnd) {
        val dialog = OnestopErrorBottomSheetDialogFragmentAutoBundle.builder(errorType)
                .requestKey("online_request_end_error")
                .build()
        dialog.show(childFragmentManager, null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skipped while not added, since childFragmentManager throws when the fragment has no
        // host.
        if (isAdded) {
            childFragmentManager.fragments.forEach {
                it.onHiddenChanged(hidden)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the parent's hidden state onto this fragment and its children.
        // requireParentFragment throws IllegalStateException if this fragment is not nested in
        // another.
        onHiddenChanged(requireParentFragment().isHidden)
        // Must run before year and shopListItem are read below, because they stay unset until
        // bound.
        AutoBundle.bind(this)
        (activity as? MainActivity)?.setBottomNavigationVisible(true)
        // Receives the result of the error dialog shown by showErrorDialog.
        childFragmentManager.setFragmentResultListener("online_request_end_error", this, ResultListener(this, 1))
        // A non-null savedInstanceState means the fragment manager restored the child, so adding
        // it again would create a second list.
        if (savedInstanceState == null) {
            val orderListFragment =
                    OneStopShopOrderListFragmentAutoBundle.builder(year, shopListItem).build()
            childFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, orderListFragment)
                    .commit()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_one_stop_shop_order_parent, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides a progress indicator if one is found; otherwise nothing happens.
        val f = (findFragment(ProgressIndicator::class)) as ProgressIndicator?
        f?.hide()
    }

    override fun onHelpClick() {
        // Once detached there is no activity, so neither the analytics event nor the help screen
        // is sent.
        val activity: FragmentActivity = activity ?: return
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.ONESTOP_HELP_FOR_REAPPLY)
        val helpActivityIntent = TodoHelpActivity.newIntent(activity, R.string.one_stop_how_to_reapplication_by_document, R.string.help_reapply, false, null)
        startActivity(helpActivityIntent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }
}
