package app.contact

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.core.ListenerAdapter

/** "gotoContact" from a list's info dialog: opens the contact page in the in-app browser. */
fun ContactListener(fragment: Fragment): FragmentResultListener = ListenerAdapter(4, fragment)
