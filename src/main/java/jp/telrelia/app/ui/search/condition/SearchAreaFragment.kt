/*
 * Lets the user drill down through an area hierarchy to pick a search area. Each level is a new
 * instance of this fragment, created with the tapped item as its condition and the layer number
 * incremented. A leaf item or the back item updates the search condition through the parent
 * fragment's callback. The layer number decides whether the chosen id is wrapped as Region, Pref
 * or Shop. Only the root instance, which has no condition, starts fetching the area list.
 */
package jp.telrelia.app.ui.search.condition

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchCondition.Area
import jp.telrelia.app.model.search.condition.SearchConditionId
import navigation.SearchFragmentNavigator
import searchcondition.SearchConditionCallback
import searchcondition.toSearchConditionId
import app.teltevo.BackItem
import jp.telrelia.app.model.search.SearchConditionItem
import app.teltevo.SearchItem

class SearchAreaFragment : SearchAreaBaseFragment() {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    @AutoBundleField(required = false)
    override var condition: SearchConditionItem? = null
    @AutoBundleField(required = false)
    var layerNumber: Int = 1
    @AutoBundleField(required = false)
    override var searchedCondition: SearchCondition = SearchCondition()

    override fun onItemDetailClick(item: SearchItem) {
        // 詳細画面へは遷移しない
    }

    override fun onItemClick(item: SearchItem) {
        // If the parent is not a SearchFragmentNavigator, tapping an item with children does
        // nothing.
        val navigator = parentFragment as? SearchFragmentNavigator
        when (item) {
            is SearchConditionItem -> {
                // 子要素がない場合は、その場で条件を選択
                val children = item.children
                if (children.isNullOrEmpty()) {
                    updateSearchCondition(item.toSearchConditionId(), layerNumber)
                }
                // 子要素がある場合は、次のレイヤーへ遷移
                else {
                    // 遷移先のFragmentを生成
                    val next = SearchAreaFragmentAutoBundle.builder()
                        .condition(item).layerNumber(layerNumber + 1)
                        .searchedCondition(searchedCondition)
                        .build()

                    navigator?.replace(next)
                }
            }
            is BackItem -> {
                // Applies the item this fragment was opened with, one layer up. For example, at
                // layer 2 the back item applies that item as a Region. At the root, condition is
                // null and the layer is 0, so the area is cleared.
                updateSearchCondition(condition?.toSearchConditionId(), layerNumber - 1)
            }
        }
    }

    fun updateSearchCondition(id: SearchConditionId?, layerNumber: Int) {
        val callback = parentFragment as? SearchConditionCallback
        // 階層番号に応じた種類のエリア条件で更新
        val condition = when (layerNumber) {
            1 -> searchedCondition.copy(area = id?.let { Area.Region(it) })
            2 -> searchedCondition.copy(area = id?.let { Area.Pref(it) })
            else -> searchedCondition.copy(area = id?.let { Area.Shop(it) })
        }
        // Without a SearchConditionCallback parent, the built condition is discarded.
        callback?.applySearchCondition(condition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)

        // ルート階層ではエリア一覧を取得
        if (condition == null) {
            val model = viewModel
            // Loading is flagged before the fetch starts.
            model.isLoading.accept(true)
            model.actionCreator.fetchAreas(searchedCondition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including when returning to this level.
        firebaseAnalyticsDispatcher.send(activity, OpenScreenType.CHOOSE_AREA)
    }
}
