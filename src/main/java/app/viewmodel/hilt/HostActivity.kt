package app.viewmodel.hilt

/** The activity that hosts pushed screens: the app's fragment navigator. */
typealias HostActivity = navigation.FragmentNavigator
