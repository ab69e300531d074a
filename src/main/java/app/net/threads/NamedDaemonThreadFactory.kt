/*
 * Creates threads that all share one given name and carry the daemon flag passed in.
 */
package app.net.threads

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(private val threadName: String, private val daemon: Boolean) :
    ThreadFactory {

    override fun newThread(runnable: Runnable?): Thread {
        // With a null runnable the thread starts but its run does nothing.
        return Thread(runnable, threadName)
            .also { it.isDaemon = daemon }
    }
}
