package app.bitmap2

/**
 * No line of the recognized text held an amount.
 */
class AmountDetectionException(message: String) : Exception(message)
