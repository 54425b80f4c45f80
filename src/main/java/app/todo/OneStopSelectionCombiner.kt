/*
 * Yields true only when the flag holds and the selected manage action is OneStop.
 */
package app.todo

import io.reactivex.functions.BiFunction
import jp.telrelia.app.ui.main.manage.ManageFragment

class OneStopSelectionCombiner: BiFunction<Boolean, ManageFragment.ManageItemAction, Boolean> {
    override fun apply(t1: Boolean, t2: ManageFragment.ManageItemAction): Boolean = t1 && t2 == ManageFragment.ManageItemAction.OneStop
}
