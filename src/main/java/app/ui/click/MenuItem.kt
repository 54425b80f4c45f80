package app.ui.click

import jp.telrelia.app.R

/**
 * The entries of the Atokara menu (AtokaraMenuActivity). The chosen entry goes back to
 * AtokaraActivity as its ordinal in the "menu_item" extra. Donating is offered only with an
 * Atokara token.
 */
enum class MenuItem(val titleRes: Int) {
    FAQ(R.string.menu_item_faq),
    DONATION(R.string.menu_item_donation),
    CONTACT(R.string.menu_item_contact),
    MANUAL(R.string.menu_item_manual);

    companion object {
        fun values(hasToken: Boolean): List<MenuItem> = values().filter { hasToken || it != DONATION }

        fun create(hasToken: Boolean): ArrayList<MenuItem> = ArrayList(values(hasToken))
    }
}
