// Stand-in for the NRI e-Ninsho agent SDK (vendor AAR, not served): the agent-side failure.
package jp.co.nri.en.ap.error

/** A failure of the agent session; errorCode is the agent's text code (AE.../AW...). */
class ENinshoAgentApException(
    val status: String,
    val agentStatus: String,
    val errorCode: String,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
