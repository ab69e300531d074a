package app.bridge2

object FailureReasons {
    /** 1: the service disconnected or its binding died, 2: binding failed, 3: the app's signature did not match. */
    fun getReason(code: Int): String = when (code) {
        1 -> "SERVICE_DISCONNECTED"
        2 -> "BIND_SERVICE_FAILED"
        3 -> "SIGNATURE_MISMATCH"
        else -> "UNKNOWN"
    }
}
