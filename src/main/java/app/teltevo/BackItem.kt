package app.teltevo

/**
 * The "all" row at the top of a refine list: choosing it clears the choice of that level.
 */
class BackItem : SearchItem
