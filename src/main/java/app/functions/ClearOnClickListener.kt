/*
 * Handles a dialog click by clearing the prepared one-stop list on the IO scheduler, whichever
 * button was pressed, and keeps the subscription in the disposables in scope.
 */
package app.functions

import android.content.DialogInterface
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ClearOnClickListener(
    private val fragment: DeductionSummary,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        fragment.run {
            homeViewModel
                .pageActionCreator
                .run {
                    // The emitted value is discarded, and the work can be cancelled by clearing
                    // that disposable collection.
                    Single.create(repository::clearPreparedOneStopList)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                        .addTo(disposables)
                }
        }
    }
}
