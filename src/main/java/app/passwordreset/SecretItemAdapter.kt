package app.passwordreset

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The secret-question spinner's adapter. The entries end with one empty entry past the names; it
 * is left out of the count, so selecting it shows the spinner as not chosen yet.
 */
class SecretItemAdapter(context: Context, entries: List<String>, private val secretNames: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, entries) {
    override fun getCount(): Int = secretNames.size
}
