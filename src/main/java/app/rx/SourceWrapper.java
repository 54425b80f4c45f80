/*
 * Unwraps a stream of Retrofit Response objects into a stream of T. Each subscriber gets its own
 * SafeObserver and terminated flag. A response that passes its check is forwarded as a value; one
 * that fails becomes an ErrorNotificationException sent to onError. After that, a later onComplete
 * is dropped and a later onError goes to RxJavaPlugins instead of downstream.
 */
package app.rx;

import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

// This observable ensures we follow the RxJava contract and never emit multiple terminal events.
public final class SourceWrapper<T> extends Observable<T> {
    public final Observable<Response<T>> source;

    public SourceWrapper(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override public void subscribeActual(Observer<? super T> observer) {
        SourceWrapper.SafeObserver<T> parent = new SourceWrapper.SafeObserver<>(observer);
        source.subscribe(parent);
    }

    public static final class SafeObserver<R> implements Observer<Response<R>> {
        public final Observer<? super R> downstream;
        public boolean terminated;

        public SafeObserver(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override public void onSubscribe(Disposable d) {
            // The Disposable passes straight through, so disposing downstream disposes the
            // upstream source.
            downstream.onSubscribe(d);
        }

        @Override public void onNext(Response<R> response) {
            if (response.a.f()) {
                downstream.onNext((R) response.b);
            } else {
                // Set before onError, so the upstream's own terminal event that follows is not
                // forwarded a second time.
                terminated = true;
                Throwable t = new ErrorNotificationException(response);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // A throwing onError cannot be reported downstream again, so both errors go to
                    // the global RxJava handler.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }
    }
}
