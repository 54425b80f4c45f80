/*
 * Handles a tap on one entry of a system-recommendation list by logging it and then routing its
 * URL. The URL is first rewritten through a host-and-path dictionary. One of four outcomes then
 * follows: a recommendation search run in place, a coupon web view or the login screen, the
 * external browser, or an in-app web view. Nothing happens unless both the binding's listener and
 * its context are non-null.
 */
package app.search.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import app.analytics3.ExternalUrlChecker
import app.databinding.ListPickerBinding
import app.mapper.matchesUriResource
import jp.telrelia.app.R
import app.mapper.openUrl
import app.uri.hasPath
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import search.SearchResultOtherItem

class SearchResultItemClickListener(
        private val binding: ListPickerBinding,
        private val items: ArrayList<SearchResultOtherItem>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
    ) {
        binding.listener?.run {
            // position must be a valid index into items, which is read directly.
            val item = items[position]

            context?.let { context ->
                supershipDispatcher.logClickTip(item)

                val targetUrl = item.url

                // Look up the dictionary by host and path of the URL without trailing slashes
                val uri = Uri.parse(targetUrl.trimEnd('/'))
                val target = uri.host to uri.path
                val mapped = systemSearchTipUrlDictionary[target] ?: targetUrl
                val mappedUri = Uri.parse(mapped)

                val mainUri = Uri.parse(context.getString(2131821481))

                // The two query checks run in both directions, so they pass only when both URLs
                // carry the same parameter names with equal values. An extra parameter on either
                // side falls through to the navigation below.
                if (mappedUri.hasPath(mainUri.path.orEmpty())
                        && mainUri.queryParameterNames
                                .all { mappedUri.getQueryParameter(it) == mainUri.getQueryParameter(it) }
                        && mappedUri.queryParameterNames
                                .all { mappedUri.getQueryParameter(it) == mainUri.getQueryParameter(it) }
                ) {
                    val searchConditionIds = listOf(
                            SearchConditionId(
                                    getString(2131821254),
                                    getString(2131821255)
                            )
                    )

                    // The condition is assigned before setupSearchView and the search call run.
                    // The return keeps the tap from also opening a page.
                    searchCondition = SearchCondition(recommendIds = searchConditionIds)

                    setupSearchView()

                    viewModel.search(searchCondition)
                    return
                }

                when {
                    matchesUriResource(2131821482, context, mapped) -> {
                        // Without an app token the coupon page is not opened, and the login screen
                        // starts instead.
                        if (Preference.hasAppToken)
                            startActivity(
                                    WebViewActivity.IntentFactory.createIntent(
                                            requireContext(),
                                            WebViewTarget.CouponTarget(mapped, item.title)
                                    )
                            )
                        else context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                    else -> {
                        if (ExternalUrlChecker(context).check(mapped, WebViewTarget.ShopTarget(mapped, item.title), context.getString(R.string.primary_base_url), viewModel.favoriteState) == ExternalUrlChecker.Result.External) {
                            // This branch checks and opens the original targetUrl, not the
                            // dictionary result.
                            val mappedUri2 = Uri.parse(targetUrl)

                            // Open externally unless the URL has one of the listed paths
                            if (context.resources.getStringArray(2130903042).none { mappedUri2 hasPath it }) {
                                openUrl(context, targetUrl)

                                return
                            }
                        }

                        // This is reached when the checker does not report External or when the
                        // original URL has one of the listed paths.
                        openWebView(mapped, item.title)
                    }
                }
            }
        }
    }
}
