/*
 * A ProgressItem value holding a maximum, current progress and context.
 */
package app.functions

import android.content.Context

data class RequestItem(
    override val max: Long,
    override val progress: Long,
    override val context: Context
) : ProgressItem
