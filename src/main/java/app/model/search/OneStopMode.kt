/*
 * Stores a year string and a one-stop-mode flag as a Realm object. The interface property
 * isOneStopModeSelected reads and writes that flag through the explicit getter and setter.
 */
package app.model.search

import io.realm.RealmObject
import jp.telrelia.app.model.manage.OneStopModeRealmInterface

open class OneStopMode(

		override var year: String = "",

		private var oneStopModeSelected: Boolean = false

) : RealmObject(), OneStopModeRealmInterface {

	/**
	 * This has no backing field. Its JVM setter is named setOneStopModeSelected, which is why the
	 * method below needs a different JVM name.
	 */
	override var isOneStopModeSelected: Boolean
		get() = getOneStopModeSelected()
		set(b) = setOneStopModeSelected(b)

	fun getOneStopModeSelected(): Boolean {
		return oneStopModeSelected
	}

	fun getYearValue(): String {
		return year
	}

	/**
	 * Without this rename, the method and the property setter would both compile to
	 * setOneStopModeSelected(boolean) and clash.
	 */
	@JvmName("setOneStopModeSelectedValue")
	fun setOneStopModeSelected(b: Boolean) {
		oneStopModeSelected = b
	}

	fun setYearValue(year: String) {
		this.year = year
	}
}
