package app.livedata

import androidx.lifecycle.LiveData

/** A view state's value as the review list's binding (ReviewSortListBinding) reads it: LiveData of any value. */
abstract class StateLiveData : LiveData<Any?>()
