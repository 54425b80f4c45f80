/*
 * Shows the review posting confirmation page: a list of rows built from the activity-scoped view
 * model's product item, form items and entered values, plus handling for validation and submit
 * errors. The streams are wired in onCreate, before any view exists, and feed an adapter held in a
 * field that the RecyclerView picks up in onViewCreated. Validation errors go to
 * ValidationErrorDispatcher kind 0 and submit errors to ActionDispatcher kind 0. Each error stream
 * passes through gateWithBrake with brake, and every subscription is bound to the lifecycle and
 * also kept in disposables, which onDestroy disposes.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.ResultMapper
import app.databinding.ListItemBinding
import app.dialog.BaseFragment
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import review.ReviewFormItemValueZipper
import review.BelroRaViewModel
import app.review.adapter.ReviewConfirmationAdapter
import app.review.confirm.ReviewItemsCombiner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.form.BelroRaFormItem
import app.reviewform.ReviewFormRow

/**
 * 口コミ投稿確認画面
 */
class ReviewRegistrationFragment : BaseFragment() {


    /**
     * Filled in onAttach and first read in onStart, which logs this page as a screen every time it
     * starts.
     */
    lateinit var firebaseAnalyticsDispatcher : FirebaseAnalyticsDispatcher
    /**
     * activityViewModels gives the instance scoped to the hosting activity, so this page sees the
     * form items and values set by other fragments of that activity.
     */
    val viewModel: BelroRaViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView and null outside that span, so every use
     * goes through a safe call.
     */
    var binding: ListItemBinding? = null

    /**
     * Created with the fragment rather than the view, so rows delivered from onCreate are kept
     * across view recreation and reattached in onViewCreated.
     */
    val adapter = ReviewConfirmationAdapter()
    val disposables = CompositeDisposable()

    /** No Hilt base at work here: the app's component fills the field when the page is attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injection must finish before onStart reads firebaseAnalyticsDispatcher; reading the
        // lateinit field earlier throws UninitializedPropertyAccessException.
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.logScreen(activity, OpenScreenType.REVIEW_POSTING_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.run {
            adapter = this@ReviewRegistrationFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, row updates redraw without change animations.
            itemAnimator = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appStore = viewModel.ownProductItem
            .map { ResultMapper(5)(it)!! }
        // combineLatest emits only after both formItems and formValues have emitted, then again
        // whenever either changes, and the zipper pairs each item with its value into input rows.
        val formAndValues = Observables.combineLatest(
            viewModel.formItems, viewModel.formValues,
            ReviewFormItemValueZipper<List<BelroRaFormItem>, Map<BelroRaFormItem, String>, List<ReviewFormRow.Input>>()::apply
        )
        // The confirmation rows appear once both the product item and the form rows exist;
        // ReviewItemsCombiner(1) merges them and the result is delivered on the main thread.
        Observables.combineLatest(appStore, formAndValues, ReviewItemsCombiner(1))
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(
                onNext = ReviewItemsDispatcher(0, this)::invoke
            )
            .addTo(disposables)

        // hide() passes on the errors without exposing the view model's own stream type to this
        // subscriber.
        val validationErrors = viewModel.validationErrors
            .hide()

        validationErrors.gateWithBrake(brake)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(
                onNext = ValidationErrorDispatcher(0, this)::invoke
            )
            .addTo(disposables)

        val submitErrors = viewModel.submitErrors
            .hide()

        // Submit errors reach ActionDispatcher kind 0, which shows the API error dialog through
        // this fragment's child fragment manager.
        submitErrors.gateWithBrake(brake)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(
                onNext = ActionDispatcher(0, this)
            )
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListItemBinding.inflate(inflater, container, false).apply {
            // The layout's viewModel variable is this fragment itself, not the
            // BelroRaViewModel.
            viewModel = this@ReviewRegistrationFragment
            // Stored so that onViewCreated, which runs after this, can attach the adapter to the
            // list.
            binding = this
        }.root
    }

    /** A validation error from the server sends the user back to the form, where the errors show. */
    fun onValidationError() {
        // popBackStack only queues the pop; the page is removed when the fragment manager runs its
        // pending transactions.
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the old view hierarchy while the fragment itself may
        // live on.
        binding = null
    }

    override fun onDestroy() {
        // Ends the subscriptions made in onCreate when the fragment is destroyed. A disposed
        // CompositeDisposable also disposes anything added to it later right away.
        disposables.dispose()
        super.onDestroy()
    }
}

/** The confirmation list's rows go to CallbackDispatcher kind 0, validation errors to ResultCallbackDispatcher kind 0. */
typealias ReviewItemsDispatcher = CallbackDispatcher
typealias ValidationErrorDispatcher = ResultCallbackDispatcher
