// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served): one item of the
// bottom bar, a title and the drawable resource of its icon.
package com.aurelhubert.ahbottomnavigation

class AHBottomNavigationItem(val title: String, val drawableRes: Int)
