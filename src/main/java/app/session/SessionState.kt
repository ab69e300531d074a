package app.session

/** When the current stay on the payment page began; a back press starts it again. */
class SessionState {
    var startedAtMs: Long = System.currentTimeMillis()
        private set

    fun reset() {
        startedAtMs = System.currentTimeMillis()
    }
}
