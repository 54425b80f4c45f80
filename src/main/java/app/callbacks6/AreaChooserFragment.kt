/*
 * Lets the user pick a search area one layer at a time and hands the resulting condition to the
 * parent fragment. onCreate reads the tapped item, the layer number and the condition so far from
 * the arguments, and with no item it starts the first search itself. Tapping an item with children
 * pushes a new instance of this fragment one layer deeper through the parent's ResultCallback. A
 * leaf item or Back ends in setCondition, which submits through the parent's
 * SearchConditionListener, so each layer carries the whole condition forward in its arguments.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.ResultCallback
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

class AreaChooserFragment : InjectedFragmentA() {
    override val searchCondition: SearchCondition
        get() = condition
    override var initialCondition: RefineConditionItem? = null

    /**
     * Builds the submitted condition from the current one with regionId, prefId and shopId
     * replaced, and every other field kept. listOfNotNull turns a null id into an empty list, so a
     * null id clears all three area layers. Any layer other than 1 or 2, such as 3 or the 0
     * reached by Back on layer 1, fills shopId in the else branch. If the parent isn't a
     * SearchConditionListener, nothing is submitted.
     */
    fun setCondition(id: SearchConditionId?, layerNumber: Int) {
        val listener = parentFragment as? SearchConditionListener
        // Only the selected layer keeps the id; the other area layers are cleared
        val newCondition = when (layerNumber) {
            1 -> condition.copy(
                    regionId = listOfNotNull(id),
                    prefId = emptyList(),
                    shopId = emptyList())
            2 -> condition.copy(
                    regionId = emptyList(),
                    prefId = listOfNotNull(id),
                    shopId = emptyList())
            else -> condition.copy(
                    regionId = emptyList(),
                    prefId = emptyList(),
                    shopId = listOfNotNull(id))
        }
        listener?.onSearchSubmitted(newCondition)
    }

    override fun onItemClicked(item: SearchItem) {
    }

    override fun onItemChevronClicked(item: SearchItem) {
        val callback = parentFragment as? ResultCallback
        when (item) {
            is RefineConditionItem -> {
                val children = item.children
                // Leaf items, with null or empty children, finish the choice here; otherwise the
                // next layer is opened with the same three argument keys that onCreate reads back.
                if (children.isNullOrEmpty()) {
                    setCondition(item.toSearchConditionId(), layerNumber)
                } else {
                    val fragment = AreaChooserFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("condition", item)
                    bundle.putInt("layerNumber", layerNumber + 1)
                    bundle.putSerializable("searchedCondition", condition)
                    fragment.arguments = bundle
                    callback?.onSelected(fragment)
                }
            }
            is BackItem -> {
                // Going back applies the parent item's id one layer up. For example, Back on layer
                // 3 sets prefId to the layer-2 item's id and clears the other layers.
                setCondition(initialCondition?.toSearchConditionId(), layerNumber - 1)
            }
        }
    }

    override fun onSelectAllChanged(check: Boolean) {
    }

    override fun onStart() {
        super.onStart()
        val it = firebaseAnalyticsDispatcher
        it.trackScreen(requireActivity(), OpenScreenType.CHOOSE_AREA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("condition", RefineConditionItem::class.java)
            } else {
                it.getSerializable("condition") as? RefineConditionItem
            }
        }
        // Defaults to 1 both when the key is absent and when there are no arguments, so the top
        // screen is layer 1.
        layerNumber = arguments?.getInt("layerNumber", 1) ?: 1

        val searchCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("searchedCondition", SearchCondition::class.java)
            } else {
                it.getSerializable("searchedCondition") as? SearchCondition?
            }
        }
        condition = searchCondition ?: SearchCondition()
        // Only a screen opened without an item runs this search; deeper layers receive an item and
        // skip it.
        if (initialCondition == null) {
            viewModel.loading.accept(true)
            viewModel.actionCreator.search(condition)
        }
    }

    var condition: SearchCondition = SearchCondition()
    var layerNumber = 1
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
}
