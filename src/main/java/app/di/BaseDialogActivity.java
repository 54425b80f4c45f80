/*
 * Abstract supertype that joins fragment-side view model factory access and ComponentMarker with
 * one injector interface for each fragment screen, from splash and login through the catalog,
 * cart, checkout and web screens. It declares no fields or methods, so any abstract method these
 * interfaces declare is left to concrete subclasses. A single subclass can then be handed to code
 * expecting any one of the injector types. Unlike BaseActivity, it takes
 * ViewModelFactoryAccess.ForFragment and none of the component holder builder access interfaces.
 */
package app.di;

import app.campaign.CampaignFragmentInjector;
import app.card.CardFragmentInjector;
import app.cart.CartConfirmFragmentInjector;
import app.cart.CartEditFragmentInjector;
import app.cart.CartEmptyFragmentInjector;
import app.cart.CartFragmentInjector;
import app.cart.CartItemFragmentInjector;
import app.cart.CartOptionFragmentInjector;
import app.catalog.CatalogDetailFragmentInjector;
import app.catalog.CatalogFilterFragmentInjector;
import app.catalog.CatalogHistoryFragmentInjector;
import app.catalog.CatalogKeywordFragmentInjector;
import app.catalog.CatalogListFragmentInjector;
import app.catalog.CatalogResultFragmentInjector;
import app.catalog.CatalogSearchFragmentInjector;
import app.catalog.CatalogSortFragmentInjector;
import app.catalog.CatalogTopFragmentInjector;
import app.category.CategoryFragmentInjector;
import app.calendar.CalendarFragmentInjector;
import app.certificate.CertificateFragmentInjector;
import app.checkout.CheckoutCompleteFragmentInjector;
import app.checkout.CheckoutConfirmFragmentInjector;
import app.checkout.CheckoutFragmentInjector;
import app.components.ComponentMarker;
import app.coupon.CouponFragmentInjector;
import app.deduction.DeductionFragmentInjector;
import app.delivery.DeliveryFragmentInjector;
import app.factories.ViewModelFactoryAccess;
import app.faq.FaqFragmentInjector;
import app.functions.FunctionsFragmentInjector;
import app.gift.GiftFragmentInjector;
import app.guide.GuideFragmentInjector;
import app.hometab.HomeWebViewFragmentInjector;
import app.hometop.HomeTopFragmentInjector;
import app.inquiry.InquiryFragmentInjector;
import app.launch.LaunchFragmentInjector;
import app.license.LicenseDetailFragmentInjector;
import app.license.LicenseListFragmentInjector;
import app.login.LoginFragmentInjector;
import app.maintenance.MaintenanceFragmentInjector;
import app.maintenance.MaintenanceNoticeFragmentInjector;
import app.municipality.MunicipalityFragmentInjector;
import app.mypage.MyPageFragmentInjector;
import app.news.NewsFragmentInjector;
import app.onestop.OneStopFragmentInjector;
import app.passwordchange.PasswordChangeDoneFragmentInjector;
import app.passwordchange.PasswordChangeFragmentInjector;
import app.passwordreset.EldeZaFragmentInjector;
import app.passwordreset.PasswordResetDoneFragmentInjector;
import app.passwordreset.PasswordResetFragmentInjector;
import app.payment.PaymentFragmentInjector;
import app.point.PointFragmentInjector;
import app.product.ProductDetailFragmentInjector;
import app.product.ProductSearchFragmentInjector;
import app.productlist.ProductListFragmentInjector;
import app.ranking.RankingFragmentInjector;
import app.receipt.ReceiptFragmentInjector;
import app.region.RegionFragmentInjector;
import app.onboarding.ReviewFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.shipping.ShippingFragmentInjector;
import app.shipping.ShippingScheduleFragmentInjector;
import app.simulation.SimulationFragmentInjector;
import app.splash.SplashFragmentInjector;
import app.survey.SurveyFragmentInjector;
import app.terms.TermsFragmentInjector;
import app.todo.TodoFragmentInjector;
import app.update.UpdateFragmentInjector;
import app.web.WebFragmentInjector;

/**
 * The order of this list does not change which methods apply, but each name must be imported above
 * and may appear only once, since Java rejects a repeated superinterface. If two listed interfaces
 * declare methods with the same signature but different return types, the class stops compiling.
 * If two supply default methods with the same signature, Java requires this class to override that
 * method. Removing an interface breaks any code that assigns a subclass instance to that interface
 * type.
 */
public abstract class BaseDialogActivity implements ViewModelFactoryAccess.ForFragment, ComponentMarker, SplashFragmentInjector, LaunchFragmentInjector, MyPageFragmentInjector, LoginFragmentInjector, RankingFragmentInjector, CampaignFragmentInjector, CouponFragmentInjector, FunctionsFragmentInjector, HomeTopFragmentInjector, ProductListFragmentInjector, PointFragmentInjector, HomeWebViewFragmentInjector, TodoFragmentInjector, NewsFragmentInjector, InquiryFragmentInjector, FaqFragmentInjector, TermsFragmentInjector, SettingsFragmentInjector, LicenseListFragmentInjector, LicenseDetailFragmentInjector, ReviewFragmentInjector, GiftFragmentInjector, DeliveryFragmentInjector, PaymentFragmentInjector, CardFragmentInjector, SurveyFragmentInjector, GuideFragmentInjector, DeductionFragmentInjector, SimulationFragmentInjector, CalendarFragmentInjector, OneStopFragmentInjector, ReceiptFragmentInjector, CertificateFragmentInjector, PasswordChangeFragmentInjector, PasswordChangeDoneFragmentInjector, PasswordResetFragmentInjector, EldeZaFragmentInjector, PasswordResetDoneFragmentInjector, ProductDetailFragmentInjector, ProductSearchFragmentInjector, RegionFragmentInjector, MunicipalityFragmentInjector, CategoryFragmentInjector, CatalogTopFragmentInjector, CatalogListFragmentInjector, CatalogDetailFragmentInjector, CatalogFilterFragmentInjector, CatalogSortFragmentInjector, CatalogSearchFragmentInjector, CatalogResultFragmentInjector, CatalogHistoryFragmentInjector, CatalogKeywordFragmentInjector, ShippingFragmentInjector, ShippingScheduleFragmentInjector, MaintenanceFragmentInjector, MaintenanceNoticeFragmentInjector, CartFragmentInjector, CartItemFragmentInjector, CartEditFragmentInjector, CartConfirmFragmentInjector, CartEmptyFragmentInjector, CartOptionFragmentInjector, UpdateFragmentInjector, CheckoutFragmentInjector, CheckoutConfirmFragmentInjector, CheckoutCompleteFragmentInjector, WebFragmentInjector {
}
