/*
 * HiltBaseFragment casts its generated component to this type in order to call inject5 with itself
 * as a HomeFragment.
 */
package app.home2;

public interface ComponentInjector {
  void inject5(HomeFragment unsafeCasted);
}
