package app.analytics

import android.net.Uri

object UriConstants {
    val upiPayUri: Uri = Uri.parse("upi://pay")
}
