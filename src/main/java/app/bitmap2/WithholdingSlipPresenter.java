/*
 * Reads slip amounts from bitmaps with a text recognizer built once per instance and reports them
 * as actions. detect emits the action for one amount type and also dispatches it to the listener.
 * createAmountAction maps a type and value to its ResultState, and dispatchScanningAmounts
 * dispatches a valueless action for each scanning type.
 */
package app.bitmap2;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl.Factory;

import android.content.Context;

import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;

import com.newrelic.agent.android.instrumentation.Instrumented;


import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType;

import app.util4.Q8_2;

@Instrumented
public final class WithholdingSlipPresenter extends BaseActionCreator {
  /**
   * Matches a whole string of ASCII digits only, e.g. "12345" but not "12,345" or an empty string.
   */
  public static final kotlin.text.Regex AMOUNT_REGEX = new kotlin.text.Regex("^\\d+$");
  /**
   * Matches each single space or comma, so replacing matches with nothing turns "12,345" into
   * "12345".
   */
  public static final kotlin.text.Regex IGNORED_CHARS_REGEX = new kotlin.text.Regex("[ ,]");
  public final Context context;
  public final ActionRelay listener;
  public final TextRecognizerImpl useCase;

  public WithholdingSlipPresenter(ActionRelay listener, Context context) {
    this.listener = listener;
    this.context = context;
    N5.a_2 options = new N5.a_2();
    Factory factory = H5.i_2.c().a(Factory.class);
    // The one options instance feeds both the recognizer's constructor arguments and the
    // recognizer itself.
    this.useCase = new TextRecognizerImpl(factory.a.b(options), factory.b.a.get(), Q8_2.m(options.a()), options);
  }

  /**
   * A null type throws NullPointerException at the switch, and DONE has no action and throws, so
   * callers must pass one of the three amount types.
   */
  public static ResultState createAmountAction(WithholdingSlipAmountType type, Long l) {
    ResultState action;
    switch (type) {
      case AMOUNT_PAID:
        action = new ResultState.AmountPaid(l);
        break;
      case AMOUNT_AFTER_DEDUCTION:
        action = new ResultState.AmountAfterDeduction(l);
        break;
      case TOTAL_AMOUNT_OF_DEDUCTION:
        action = new ResultState.TotalAmountOfDeduction(l);
        break;
      case DONE:
        throw new UnsupportedOperationException("Unsupported type DONE.");
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
    return action;
  }

  /**
   * Reads the amount of the given type off a picture of the slip: the middle of the picture is
   * cut out, its text recognized and the first line that is only digits taken (commas and spaces
   * dropped). The amount, or the failure (ResultState.Error), is dispatched and handed on.
   */
  public final io.reactivex.Single<app.flux2.Action> detect(WithholdingSlipAmountType type, android.graphics.Bitmap bitmap) {
    app.functions.ShopCalendarLambda recognize = new app.functions.ShopCalendarLambda(5, this);
    // onErrorReturn sits before doOnSuccess so that a failure, once turned into an action, is
    // dispatched too; with the two swapped, errors would skip the listener.
    return io.reactivex.Single.create(new CenterCropOnSubscribe(bitmap, this))
        .flatMap(cropped -> (io.reactivex.Single<Long>) recognize.invoke(cropped))
        .map(digit -> (app.flux2.Action) createAmountAction(type, digit))
        .onErrorReturn(new ErrorWrapFunction())
        .doOnSuccess(listener::dispatch);
  }

  /**
   * Passes null as the amount, so each action carries no value; a DONE among the scanning types
   * would throw before the types after it are dispatched.
   */
  public final void dispatchScanningAmounts() {
    for (WithholdingSlipAmountType type : WithholdingSlipAmountType.Companion.getScanningTypes()) {
      ResultState amount = createAmountAction(type, null);
      this.listener.dispatch(amount);
    }
  }
}
