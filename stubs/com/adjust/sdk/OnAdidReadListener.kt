// Stand-in for the Adjust SDK's ADID callback, which is not served.
package com.adjust.sdk

interface OnAdidReadListener {
    fun onAdidRead(adid: String?)
}
