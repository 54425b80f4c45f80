package app.data

/**
 * A loaded value that the home screens push into their resource relays.
 */
interface Resource
