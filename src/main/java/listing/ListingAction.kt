package listing

import app.flux2.Action

/** Outcome of loading a listing; [ListingSuccess] carries what was loaded. */
sealed class ListingAction : Action {
    class ListingSuccess(val result: Any?) : ListingAction()
}
