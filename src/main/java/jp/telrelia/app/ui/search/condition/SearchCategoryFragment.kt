/*
 * Lets the user drill down through a category hierarchy to pick a search category. Each level is a
 * new instance of this fragment, created with the tapped item and the next layer number. Tapping a
 * leaf or the back item builds a new search condition and hands it to the parent fragment's
 * callback. The first layer wraps the id as a Group and every other layer as a Single category.
 * Only the root instance, which has no condition, fetches the category list.
 */
package jp.telrelia.app.ui.search.condition

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import navigation.SearchFragmentNavigator
import searchcondition.SearchConditionCallback
import searchcondition.toSearchConditionId
import app.teltevo.BackItem
import jp.telrelia.app.model.search.SearchConditionItem
import app.teltevo.SearchItem

class SearchCategoryFragment : SearchCategoryBaseFragment() {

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
                // isNullOrEmpty treats a null child list and an empty one alike, as a leaf.
                if (children.isNullOrEmpty()) {
                    updateSearchCondition(item.toSearchConditionId(), layerNumber)
                }
                // 子要素がある場合は、次のレイヤーへ遷移
                else {
                    // 遷移先のFragmentを生成
                    val next = SearchCategoryFragmentAutoBundle.builder()
                        .condition(item).layerNumber(layerNumber + 1)
                        .searchedCondition(searchedCondition)
                        .build()

                    navigator?.replace(next)
                }
            }
            is BackItem -> {
                // For example, at layer 2 the back item applies this fragment's own condition at
                // layer 1, wrapped as a Group. At the root, condition is null, so the category is
                // cleared.
                updateSearchCondition(condition?.toSearchConditionId(), layerNumber - 1)
            }
        }
    }

    fun updateSearchCondition(id: SearchConditionId?, layerNumber: Int) {
        val callback = parentFragment as? SearchConditionCallback
        // 第1階層はグループ、それ以外は単一カテゴリとして更新
        val condition = if (layerNumber == 1) {
            searchedCondition.copy(category = id?.let { SearchCondition.Category.Group(it) })
        } else {
            searchedCondition.copy(category = id?.let { SearchCondition.Category.Single(it) })
        }
        // Without a SearchConditionCallback parent, the built condition is discarded.
        callback?.applySearchCondition(condition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)

        // ルート階層ではカテゴリ一覧を取得
        if (condition == null) {
            val model = viewModel
            // Loading is flagged before the fetch starts.
            model.isLoading.accept(true)
            model.actionCreator.fetchCategories(searchedCondition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including when returning to this level.
        firebaseAnalyticsDispatcher.send(activity, OpenScreenType.CHOOSE_CATEGORY)
    }
}
