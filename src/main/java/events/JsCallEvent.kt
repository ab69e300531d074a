package events

/** A "javascript:..." call that the web fragment runs in its WebView. */
class JsCallEvent(val payload: String)
