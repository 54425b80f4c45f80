// Stand-in for Firebase's component runtime (firebase-components), which is not served: the container
// that component factories read their dependencies from.
package com.google.firebase.components

interface ComponentContainer {
    fun <T> get(anInterface: Class<T>): T?
}
