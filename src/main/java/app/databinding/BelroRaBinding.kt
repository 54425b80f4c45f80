/*
 * Drives a review-confirmation top bar and sends its two button clicks to a
 * ReviewRegistrationFragment. The constructor finds views with mapBindings and passes the
 * RecyclerView and top bar to ListItemBinding. init then creates one ClickListener per button and
 * calls invalidateAll, which schedules the first executeBindings. That pass wires the listeners
 * and sets fixed strings. The fragment stored by setViewModel is read only when a click arrives:
 * id 1 pops the back stack and id 2 posts the review.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.ui.ConsumerAdapter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.view.NavigationItemTopBar
import app.callbacks2.ReviewRegistrationFragment
import app.callbacks3.FunctionAdapter

class BelroRaBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ListItemBinding(component, view, bindings[2] as RecyclerView, bindings[1] as NavigationItemTopBar), ClickListener.ClickHandler {

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. When init calls invalidateAll,
     * the starting -1 is replaced by exactly 0x2.
     */
    var dirtyFlags: Long = -1L

    val leftNavClickListener: ClickListener
    val rightNavClickListener: ClickListener


    /**
     * Sets only bit 0x1, which executeBindings never tests, so a new fragment changes no view. It
     * is used at the next click.
     */
    override fun setViewModel(viewModel: ReviewRegistrationFragment?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = viewModel
                if (fragment != null) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            2 -> {
                // Each ?: return drops the click with no side effect when the fragment, the
                // product item or the form values are missing. So inProgress is set only for a
                // request that is built and subscribed.
                val fragment = viewModel ?: return
                val state = fragment.viewModel
                val ownProductItem = state.ownProductItem.value ?: return
                val orderDetailId = ownProductItem.orderDetailId
                val formValue = state.formValues.value ?: return
                state.inProgress.accept(true)
                val repository = state.repository
                // subscribeOn(Schedulers.io()) moves the postReview call off the calling thread.
                // Each value from mapToApiResult goes into resultRelay, and the disposable is held
                // by repository.disposables.
                val completable = repository.api.postReview(orderDetailId, formValue).subscribeOn(Schedulers.io())
                val single = completable.mapToApiResult()
                val disposable = single.subscribe(repository.resultRelay::accept)
                disposable.addTo(repository.disposables)
            }
            else -> {
            }
        }
    }

    /**
     * The setters use the same lock to copy and clear the flags, so a setter called during this
     * pass marks the next pass and is not lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // batch finished
        if ((dirtyFlags and 0x2L) != 0L) {

            // These run only on a full invalidation, so listeners and fixed strings are set once
            // per invalidateAll and not on each new view model.
            this.topBar.leftNavigationButton.setOnClickListener(this.leftNavClickListener);
            this.topBar.rightNavigationButton.setOnClickListener(this.rightNavClickListener);
            // The top bar's title and words (its layout attributes cannot be had here: see fragment_review_posting_form).
            this.topBar.titleTextView.setText(jp.telrelia.app.R.string.review_confirmation_title)
            this.topBar.leftNavigationButton.setText(jp.telrelia.app.R.string.review_confirmation_back)
            this.topBar.rightNavigationButton.setText(jp.telrelia.app.R.string.review_confirmation_post)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }
    init {
        topBar.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        setRootTag(view)
        leftNavClickListener = ClickListener(this, 1)
        rightNavClickListener = ClickListener(this, 2)
        this.invalidateAll()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        /**
         * Maps one layout view id to slot 2 of the bindings array, which becomes the RecyclerView
         * passed to ListItemBinding.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

            init {
            sViewsWithIds.put(2131297050, 2)
        }
    }
}
