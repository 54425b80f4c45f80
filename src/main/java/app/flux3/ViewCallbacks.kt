package app.flux3

/** The calls a store answers for its screen; each screen's callbacks interface extends it. */
interface ViewCallbacks
