package vj

/** The amounts read off a withholding slip: the camera screen's result (app.data.InfoClickEvent). */
typealias WithholdingSlipDigits = app.data.InfoClickEvent
