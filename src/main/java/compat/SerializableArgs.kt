package compat

import android.os.Bundle
import jp.telrelia.app.model.onestop.OneStopShopListItemInterface

/** Typed reads of Serializable arguments (API 33's getSerializable(key, class)). */
object SerializableArgs {
    fun shopListItem(args: Bundle): OneStopShopListItemInterface? =
        args.getSerializable("shopListItem", OneStopShopListItemInterface::class.java)
}
