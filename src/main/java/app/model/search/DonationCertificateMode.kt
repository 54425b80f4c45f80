/*
 * Stores a year string and a donation-mode flag as a Realm object. The interface property
 * isDonationCertificateModeSelected reads and writes that flag through the explicit getter and
 * setter.
 */
package app.model.search

import io.realm.RealmObject
import jp.telrelia.app.model.certificate.DonationCertificateModeInterface

open class DonationCertificateMode(

		override var year: String = "",
		private var donationModeSelected: Boolean = false

) : RealmObject(), DonationCertificateModeInterface {

	/**
	 * This has no backing field of its own. It forwards to donationModeSelected, so the property
	 * and the get/set methods always see the same value.
	 */
	override var isDonationCertificateModeSelected: Boolean
		get() = getDonationModeSelected()
		set(b) = setDonationModeSelected(b)

	fun getDonationModeSelected(): Boolean {
		return donationModeSelected
	}

	fun getYearValue(): String {
		return year
	}

	fun setDonationModeSelected(b: Boolean) {
		donationModeSelected = b
	}

	fun setYearValue(year: String) {
		this.year = year
	}
}
