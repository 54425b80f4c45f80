package app.descriptor

import Ka.b_2
import app.descriptor.e_2

/**
 * Function object that delegates each b_2 to e_2.l.
 */
class DescriptorRootMapper : Function1<b_2, Any?> {
    override fun invoke(p1: b_2): Any? {
        return e_2.l(p1)
    }
}
