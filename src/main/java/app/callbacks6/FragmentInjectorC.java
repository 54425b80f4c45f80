package app.callbacks6;

/**
 * Hilt's entry point for BaseSearchFragment: the fragment component injects the refine screens
 * without a base of their own (ChooseCategoryFragment, DelivSelectDateSettingFragment) once, on attach.
 */
public interface FragmentInjectorC {
    void injectFragment(BaseSearchFragment fragment);
}
