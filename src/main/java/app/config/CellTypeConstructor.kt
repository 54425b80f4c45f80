/*
 * Wraps a home cell type in the CellType home state, so it can be passed as a function.
 */
package app.config

import app.functions.HomeFragment

object CellTypeConstructor : Function1<HomeFragment.HomeCellType, HomeState> {
    override fun invoke(cellType: HomeFragment.HomeCellType): HomeState {
        return HomeState.CellType(cellType)
    }
}
