/*
 * Abstract supertype that gathers activity-side view model factory access, the fragment and view
 * component builder access interfaces, ComponentMarker and one injector interface per activity
 * screen. One subclass can then be passed wherever any of these types is expected.
 */
package app.di;

import app.account.AccountActivityInjector;
import app.address.AddressActivityInjector;
import app.badge.BadgeActivityInjector;
import app.cart.CartActivityInjector;
import app.category.CategoryActivityInjector;
import app.checkout.CheckoutActivityInjector;
import app.checkout.CompletionActivityInjector;
import app.components.ComponentMarker;
import app.donation.DonationActivityInjector;
import app.factories.ViewModelFactoryAccess;
import app.history.HistoryActivityInjector;
import app.home.HomeActivityInjector;
import app.launch.LaunchActivityInjector;
import app.login.LoginActivityInjector;
import app.managers.FragmentComponentHolder;
import app.managers.ViewComponentHolder;
import app.mypage.MyPageActivityInjector;
import app.product.ProductActivityInjector;
import app.profile.ProfileActivityInjector;
import app.registration.RegistrationActivityInjector;
import app.registration.TransactionActivityInjector;
import app.splash.SplashActivityInjector;
import app.tutorial.TutorialActivityInjector;
import app.web.WebActivityInjector;

/**
 * The body is empty and the class is abstract, so concrete subclasses must implement every
 * abstract method of the listed interfaces. A new screen injector is added by importing it and
 * appending it here. Listing the same interface twice does not compile.
 */
public abstract class BaseActivity implements ViewModelFactoryAccess.ForActivity, FragmentComponentHolder.BuilderAccess, ViewComponentHolder.BuilderAccess, ComponentMarker, BadgeActivityInjector, TutorialActivityInjector, SplashActivityInjector, LaunchActivityInjector, MyPageActivityInjector, AccountActivityInjector, ProfileActivityInjector, LoginActivityInjector, HomeActivityInjector, AddressActivityInjector, DonationActivityInjector, RegistrationActivityInjector, TransactionActivityInjector, HistoryActivityInjector, ProductActivityInjector, CategoryActivityInjector, CartActivityInjector, CheckoutActivityInjector, CompletionActivityInjector, WebActivityInjector {
}
