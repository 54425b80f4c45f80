package app.productlist

/**
 * A product's ranking badge: rank 1 to 3 get their own icon and colour, other ranks the common one.
 */
data class BadgeState(val rank: Int)
