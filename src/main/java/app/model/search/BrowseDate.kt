package app.model.search

import io.realm.RealmObject

/**
 * One stored browse date, in epoch milliseconds; RealmBrowseDateStore reads them in order and
 * clears them all.
 */
open class BrowseDate(var browseDate: Long = 0L) : RealmObject()
