// Stand-in for Firebase's component runtime (firebase-components), which is not served: the factory
// interface that hands a component its instance from a container.
package com.google.firebase.components

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
