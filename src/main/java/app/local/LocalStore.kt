package app.local

import app.flux3.ActionRelay

/** The theme's action creator: the screen dispatches theme actions through it. */
class LocalStore(val dispatcher: ActionRelay)
