/*
 * Bridges a one-argument callback to a coroutine by resuming the continuation with the string
 * result, null included.
 */
package app

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeCallback internal constructor(private val continuation: Continuation<String?>) : (String?) -> Unit {
   override fun invoke(result: String?) {
      continuation.resume(result)
   }
}
