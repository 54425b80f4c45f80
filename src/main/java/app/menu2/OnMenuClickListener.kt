package app.menu2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.click.MenuItem

/** A menu row's click: the menu screen closes with the entry's ordinal as "menu_item". */
class OnMenuClickListener(private val adapter: MenuAdapter, private val item: MenuItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.owner.setResult(Activity.RESULT_OK, Intent().putExtra("menu_item", item.ordinal))
        adapter.owner.finish()
    }
}
