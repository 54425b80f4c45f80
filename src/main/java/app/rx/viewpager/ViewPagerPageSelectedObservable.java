/*
 * RxJava observable of a ViewPager's selected page. getValue supplies the current item, and the
 * listener emits each position it receives in its b callback. subscribeListener creates a
 * ViewPagerListener, gives it to the observer as its Disposable, and then passes it to
 * viewPager.b. Disposing the listener runs onDispose on the main thread, which removes the
 * listener from viewPager.c0.
 */
package app.rx.viewpager;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import app.rx.CurrentValueObservable;

public final class ViewPagerPageSelectedObservable extends CurrentValueObservable {
  public final ViewPager viewPager;

  public ViewPagerPageSelectedObservable(ViewPager viewPager) {
    this.viewPager = viewPager;
  }

  @Override
  public final Object getValue() {
    // The int is boxed to Integer through the Object return type.
    return viewPager.getCurrentItem();
  }

  @Override
  public final void subscribeListener(Observer observer) {
    final ViewPagerListener listener = new ViewPagerListener(viewPager, observer);
    // onSubscribe comes first, so the observer already holds the Disposable before any position
    // can be delivered.
    observer.onSubscribe(listener);
    viewPager.b(listener);
  }

  public static final class ViewPagerListener extends MainThreadDisposable implements ViewPager.i_2 {
    public final ViewPager viewPager;

    public final Observer<? super Integer> observer;

    public ViewPagerListener(ViewPager viewPager, Observer<? super Integer> observer) {
      this.viewPager = viewPager;
      this.observer = observer;
    }

    @Override public final void b(int position) {
      // Positions that arrive after disposal are dropped.
      if (!isDisposed()) {
        observer.onNext(position);
      }
    }

    /**
     * Only b emits; this callback and c are deliberately empty.
     */
    @Override public final void a(int state) {
      // No op.
    }

    @Override public final void c(int position, float offset) {
      // No op.
    }

    @Override public final void onDispose() {
      if (viewPager.c0 != null) {
        viewPager.c0.remove(this);
      }
    }
  }
}
