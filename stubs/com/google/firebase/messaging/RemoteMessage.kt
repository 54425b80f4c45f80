// Stand-in for Firebase Cloud Messaging's RemoteMessage, which is not served: a message is built from
// the Bundle that the messaging service receives, and its data payload is that Bundle's string
// entries without the transport keys (google.*, gcm.*, from, message_type, collapse_key).
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in TRANSPORT_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    private companion object {
        val TRANSPORT_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
