package app.event

/** The user confirmed leaving the payment page. */
object ExitConfirmed

/** The user stayed on the payment page. */
object ExitCancelled
