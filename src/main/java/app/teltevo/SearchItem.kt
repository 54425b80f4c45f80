package app.teltevo

/**
 * A row of the search screens' lists (history, suggestions, refine conditions) that the list
 * presenters receive on a tap.
 */
interface SearchItem
