package app.rx;

import Bc.E_2;
import Bc.Source;
import Bc.b_2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallObservable<T> extends Observable<E_2<T>> {

    public final Source source;

    public CallObservable(Source source) {
        this.source = source;
    }

    @Override public void subscribeActual(Observer<? super E_2<T>> observer) {
        // Each subscriber works on its own clone of source.
        b_2 call = source.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // Disposing inside onSubscribe stops the call from ever executing.
        if (disposable.isDisposed()) {
            return;
        }
        boolean terminated = false;
        try {
            E_2<T> response = ((Source) call).execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown from onComplete goes to
                // RxJavaPlugins instead of becoming a second terminal event.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal errors are rethrown; an error after disposal is dropped without reaching the
            // observer.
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
        public final b_2<?> call;
        /**
         * dispose may run on another thread, so volatile makes the flag visible to the subscribing
         * thread.
         */
        public volatile boolean disposed;

        public CallDisposable(b_2<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            // Marked before cancelling so the checks in subscribeActual already see disposal when
            // cancel takes effect.
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
