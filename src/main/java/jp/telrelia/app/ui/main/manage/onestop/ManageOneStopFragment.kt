package jp.telrelia.app.ui.main.manage.onestop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.SignListener
import app.databinding.RecyclerBinding4
import app.mapper.observeOnMain
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.dialog.BaseFragment
import T8.OneStopViewModel
import app.onestop.ManageOneStopAdapter
import app.todo.TodoViewModel
import util.findListener
import app.viewmodel2.ViewModelFactory

class ManageOneStopFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val disposables = CompositeDisposable()

    private var _binding: RecyclerBinding4? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window uses _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the fragment shares the instance with the host. The factory
     * lambda runs on first access, which is why injection in onAttach must already have happened.
     */
    private val viewModel: OneStopViewModel by viewModels({ requireActivity() }, { viewModelFactory })

    /** The year chosen for the one-stop application, if any (the app store's selected year). */
    val selectedYear: String? get() = viewModel.appStoreState.oneStopSelectedYear().value?.toNullable()
    private val todoListHolder: TodoViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[TodoViewModel::class.java]
    }

    /**
     * Created with the fragment and kept across view recreation; onDestroyView detaches it from
     * the recycler so the old view is not held.
     */
    val adapter: ManageOneStopAdapter = ManageOneStopAdapter(this)


    /** The fields are filled on attach, before any view model is read. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.recyclerView?.apply {
            adapter = this@ManageOneStopFragment.adapter
            itemAnimator = null
            // The scroll callbacks come from an enclosing screen, if one provides them
            findListener(SignListener::class)?.let {
                setOnScrollListener(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // combineLatest emits nothing until both inputs have emitted once, then recombines on
        // every new value from either. distinctUntilChanged drops a result equal to the previous
        // list, so the adapter is not handed the same list twice.
        viewModel.also { vm ->
            Observables.combineLatest(todoListHolder.todoListObservable, vm.stateRelay.hide()) { todoList, state ->
                vm.createListItems(todoList, state)
            }
                .distinctUntilChanged()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = { adapter.submitList(it) })
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first keeps the adapter, which outlives the view, from referencing
        // the destroyed RecyclerView.
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes at fragment destruction rather than view destruction, ending the combined
        // subscription.
        disposables.dispose()
    }
}

private val OneStopViewModel.stateRelay get() = appStoreState.oneStopShopList() as com.jakewharton.rxrelay2.BehaviorRelay<com.gojuno.koptional.Optional<jp.telrelia.app.model.onestop.OneStopShopListResponseInterface>>

/**
 * Passes both values, non-null, to a OneStopListCombiner built around this view model and returns
 * the list items it produces.
 */
private fun OneStopViewModel.createListItems(todoList: Any?, state: Any?): List<app.onestop.ListItem> = T8.OneStopListCombiner<Any, Any, List<app.onestop.ListItem>>(this).apply(todoList!!, state!!)
