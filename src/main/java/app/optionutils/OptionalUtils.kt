package app.optionutils

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/** True when the Optional holds a value. */
fun Optional<*>.hasValue(): Boolean = this is Some
