package util

import java.util.concurrent.Callable

/** Supplies [error] as [mapper] turns it, for Completable.error(Callable) at subscription time. */
class ErrorSupplier(private val mapper: (Throwable) -> Throwable, private val error: Throwable) : Callable<Throwable> {
    override fun call(): Throwable = mapper(error)
}
