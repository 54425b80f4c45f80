package app.fragment

import androidx.fragment.app.FragmentManager

/** Pops every entry of the back stack. */
fun FragmentManager.skipEntries() = repeat(backStackEntryCount) { popBackStack() }
