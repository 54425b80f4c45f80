package app.mapper

import app.result.Result
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

    // Holds values back while the brake is on and emits the latest one, once, when it is released.
    public fun <T : Any> Observable<T>.gateWithBrake(
        brake: Observable<Boolean>,
    ): Observable<T> {
        // Shared by every subscription to the returned stream: set by each upstream value, cleared
        // once it is let through.
        var hasPending = false

        // combineLatest waits until both sources have emitted, so nothing passes before the
        // brake's first value.
        return Observables.combineLatest(
            doOnNext { hasPending = true },
            brake.distinctUntilChanged()
        )
            .filter { (_, brakeValue) -> hasPending && !brakeValue }
            .doOnNext {
                // Cleared so a later brake release does not emit the same value again.
                hasPending = false
            }
            .map { (request, _) -> request }
    }

    /**
     * Drops values while the latest flag is false, and every value that arrives before other first
     * emits.
     */
    public fun <T : Any> Observable<T>.withLatestFiltered(
        other: Observable<Boolean>,
    ): Observable<T> {
        return withLatestFrom(other).filter { pair ->
            pair.second
        }.map { pair ->
            pair.first
        }
    }

    // Holds values back while open is false and delivers the latest one once it turns true.
    public fun <T : Any> Observable<T>.gate(open: Observable<Boolean>): Observable<T> = gateWithBrake(open.map { !it })

    public fun <T> Observable<T>.observeOnMain(): Observable<T> {
        return observeOn(AndroidSchedulers.mainThread())
    }

    /** Subscribes upstream on the io scheduler. */
    public fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Failures become their error and successes are skipped.
     */
    public fun <V : Any, E : Exception> Observable<Result<V, E>>.errorsOf(): Observable<E> {
        return flatMap { result ->
            val error = (result as? Result.Failure)?.error
            error?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    /**
     * Successes become their value and failures are skipped.
     */
    public fun <V : Any, E : Exception> Observable<Result<V, E>>.successValuesOf(): Observable<V> {
        return flatMap { result ->
            val value = (result as? Result.Success)?.value
            value?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    /**
     * app.util.Event values become their content the first time they are handed out; handled ones are skipped.
     */
    public fun <T : Any> Observable<*>.unwrapEvent(): Observable<T> {
        return flatMap { event ->
            @Suppress("UNCHECKED_CAST")
            val content = (event as app.util.Event<T>).getContentIfNotHandled()
            content?.let { Observable.just(it) } ?: Observable.empty()
        }
    }

    public fun <T> Observable<T>.wrapAsSource(): BooleanState {
        return BooleanState(this)
    }

    /**
     * The same functions for callers that pass the stream as an argument.
     */
    @JvmName("observeOnMainOf")
    public fun <T> observeOnMain(source: Observable<T>): Observable<T> = source.observeOnMain()

    @JvmName("errorsOfResults")
    public fun <V : Any, E : Exception> errorsOf(source: Observable<Result<V, E>>): Observable<E> = source.errorsOf()

    @JvmName("successValuesOfResults")
    public fun <V : Any, E : Exception> successValuesOf(source: Observable<Result<V, E>>): Observable<V> =
        source.successValuesOf()

    @JvmName("gateWithBrakeOf")
    public fun <T : Any> gateWithBrake(source: Observable<T>, brake: Observable<Boolean>): Observable<T> =
        source.gateWithBrake(brake)

    /**
     * The same functions for callers that name them through RxObservables.
     */
    object RxObservables {
        @JvmStatic
        fun <T> observeOnMain(source: Observable<T>): Observable<T> = source.observeOnMain()

        @JvmStatic
        fun <V : Any, E : Exception> errorsOf(source: Observable<Result<V, E>>): Observable<E> = source.errorsOf()

        @JvmStatic
        fun <V : Any, E : Exception> successValuesOf(source: Observable<Result<V, E>>): Observable<V> =
            source.successValuesOf()

        @JvmStatic
        fun <T : Any> gateWithBrake(source: Observable<T>, brake: Observable<Boolean>): Observable<T> =
            source.gateWithBrake(brake)

        @JvmStatic
        fun <T : Any> withLatestFiltered(source: Observable<T>, other: Observable<Boolean>): Observable<T> =
            source.withLatestFiltered(other)

        @JvmStatic
        fun wrapAsSource(source: Observable<*>): BooleanState = BooleanState(source)

        /** The stream delivered on the main thread (the review form's post button waits on it). */
        @JvmStatic
        fun <T> applySchedulers(source: Observable<T>): Observable<T> = source.observeOnMain()

        @JvmStatic
        fun <T : Any> gate(source: Observable<T>, open: Observable<Boolean>): Observable<T> = source.gate(open)

        /** The value held by the optional, or null for None. */
        @JvmStatic
        fun fromOptional(value: com.gojuno.koptional.Optional<*>): Any? = value.toNullable()

        @JvmStatic
        fun toLiveData(source: Observable<*>): BooleanState = BooleanState(source)

        /** Hands the values on on the main thread, where a screen shows them. */
        @JvmStatic
        fun <T> transform(source: Observable<T>): Observable<T> = source.observeOnMain()

        /** The relay's value (inside its optional, if it holds one); null before any value or for None. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> currentValue(relay: com.jakewharton.rxrelay2.BehaviorRelay<*>): T? = RxUtils.currentValue(relay) as T?

        @JvmStatic
        fun wrapAsObserve(source: Observable<*>): BooleanState = BooleanState(source)

        /** A relay or subject read as the plain Observable it already is. */
        @JvmStatic
        fun <T> toObservable(source: Observable<T>): Observable<T> = source
    }
