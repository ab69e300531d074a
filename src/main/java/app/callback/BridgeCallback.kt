package app.callback

/** The screen that the JS bridge answers through (a WebPaymentActivity). */
interface BridgeCallback
