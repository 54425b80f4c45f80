/*
 * Shows a ModelItemBinding bound to a fragment-scoped StoreViewModel and rewires the footer's
 * action button. onCreate injects viewModelFactory, which both lazy view models need, before
 * onViewCreated first reads storeViewModel. The binding is held only between onCreateView and
 * onDestroyView. Tapping the button runs ViewClickListener kind 0, which starts a year fetch on
 * the shared HomeViewModel and pushes false into StoreViewModel.enabledState.
 */
package app.ui.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.ModelItemBinding
import app.dialog.BaseFragment
import app.viewmodel2.ViewModelFactory

class SearchFragment:BaseFragment() {
    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    var binding: ModelItemBinding? = null

    /**
     * Set by StartInjection.inject in onCreate.
     */
    lateinit var viewModelFactory: ViewModelFactory
    val storeViewModel = lazy(LazyViewModelFactory(0, this))
    val conditionViewModel = lazy(LazyStoreInitializer(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all setup if no binding was inflated.
        val binding = this.binding ?: return

        binding.setModel(storeViewModel.value as StoreViewModel)

        // Lets the binding follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val header = binding.footer
        // Copies the footer layout's constraints, removes every constraint on the action button,
        // and writes the result back.
        with (ConstraintSet()) {
            clone(header.rootLayout)
            val actionButton = header.actionButton
            with (actionButton) {
                val resIds = id
                clear(resIds)
            }
            val rootLayout = header.rootLayout
            applyTo(rootLayout)
            rootLayout.setConstraintSet(null)
            // this@SearchFragment is needed because plain this here is the ConstraintSet.
            actionButton.setOnClickListener(ViewClickListener(0, this@SearchFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?):Unit {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so viewModelFactory is ready when the lazies resolve.
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val binding = ModelItemBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no destroyed views.
        binding = null
    }

}
