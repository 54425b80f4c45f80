/*
 * Observable that runs a Retrofit Call synchronously on the subscribing thread, emits its Response
 * and completes. Each subscription hands the observer a CallDisposable that cancels its own call.
 * The disposed flag is checked before every emission, and errors thrown by execute or onNext go to
 * onError.
 */
package app.rx;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Call;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallObservable<T> extends Observable<Response<T>> {

    public final Call source;

    public CallObservable(Call source) {
        this.source = source;
    }

    @Override public void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit Call executes only once, so each subscriber runs its own clone.
        Call call = source.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe, in which case the request is never
        // executed.
        if (disposable.isDisposed()) {
            return;
        }
        boolean terminated = false;
        try {
            Response<T> response = ((Call) call).execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown by onComplete goes to
                // RxJavaPlugins instead of becoming a second terminal onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
