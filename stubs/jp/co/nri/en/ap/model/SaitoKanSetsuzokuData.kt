// Stand-in for the NRI e-Ninsho agent SDK (vendor AAR, not served): the agent's answer for the site.
package jp.co.nri.en.ap.model

/** Encryption parameter, hash of the signed data and initial vector handed back after signing. */
data class SaitoKanSetsuzokuData(val epr: String?, val hav: String?, val itv: String?)
