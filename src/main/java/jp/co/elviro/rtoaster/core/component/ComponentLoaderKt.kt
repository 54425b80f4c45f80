/*
 * Reified shortcut: getComponent<IRtoasterView>() passes the Class argument implicitly.
 */
package jp.co.elviro.rtoaster.core.component

inline fun <reified T : ComponentBase> IComponentLoader.getComponent(): T = getComponent(T::class.java)
