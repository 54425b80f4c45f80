package app.events

/** A signal that carries no value: that something happened (the posting form's submit). */
object Signal
