// Stand-in for New Relic's BitmapFactory instrumentation helper, which is not served: the agent's
// build plugin routes BitmapFactory calls through it; here it hands the call on to BitmapFactory.
package com.newrelic.agent.android.instrumentation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapFactoryInstrumentation {
    @JvmStatic
    fun decodeResource(res: Resources, id: Int): Bitmap? = BitmapFactory.decodeResource(res, id)
}
