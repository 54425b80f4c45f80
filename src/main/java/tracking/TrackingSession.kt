package tracking

import java.util.UUID

/** One browsing session of the Rtoaster tracking: [sessionId] names it in every tracking request. */
class TrackingSession(val sessionId: String = UUID.randomUUID().toString())
