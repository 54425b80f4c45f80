package app.database

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator

/**
 * The home screen's user action creator (HomeViewModel's userActionCreator): built on the
 * dispatcher alone, it starts no request of its own; clear() cancels what it holds.
 */
class Database(val dispatcher: ActionRelay) : BaseActionCreator()
