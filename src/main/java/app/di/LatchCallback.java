/*
 * Serves two unrelated roles chosen by constructor. Built with an AppComponent, b sets a
 * SearchResultFragment's analytics dispatcher and sessionStore from it. Built with no arguments,
 * it holds a CountDownLatch of count 1 that c, d and onSuccess each count down, so the first
 * completion, failure or success releases a waiter and later calls leave the count at zero. A
 * method of the other role throws ClassCastException.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.search.ui.SearchResultFragment;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements k6.b_2, I3.f_2, I3.e_2, I3.c_2 {
  public final Object initializerContext;

  public LatchCallback() {

    this.initializerContext = new CountDownLatch(1);
  }

  public LatchCallback(AppComponent component) {

    this.initializerContext = component;
  }

  @Override
  public void b(ComponentCallbacks instance) {

    ((SearchResultFragment) instance).firebaseAnalyticsDispatcher = ((AppComponent) this.initializerContext).firebaseAnalyticsDispatchable.get();
    ((SearchResultFragment) instance).sessionStore = ((AppComponent) this.initializerContext).retrofitForOneStop.get();
  }

  @Override
  public void c() {
    ((CountDownLatch) initializerContext).countDown();
  }

  @Override
  public void d(Exception exception) {
    ((CountDownLatch) initializerContext).countDown();
  }

  @Override
  public void onSuccess(Object result) {
    ((CountDownLatch) initializerContext).countDown();
  }
}
