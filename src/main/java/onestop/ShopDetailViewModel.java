package onestop;

/**
 * What the completion screen's binding holds as its item (TextButtonBinding.item): the completion fragment, whose
 * activity its close button calls (CloseHostListener, which the fragment implements, extends it).
 */
public interface ShopDetailViewModel {
    androidx.fragment.app.FragmentActivity getActivity();
}
