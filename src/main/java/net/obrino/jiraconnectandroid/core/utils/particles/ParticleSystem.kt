/*
 * Collects particles from the root emitter on the main thread and passes them to output.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

class ParticleSystem(
    var root: Emitter,
    private var output: (List<Particle>) -> Unit
) : EmitterSocket {

    private val invalidationHandler = Handler(Looper.getMainLooper())

    init {
        root.socket = this
    }

    override fun invalidate() {
        // Pending posts are dropped first, so several invalidations before the main looper runs
        // yield one emission.
        invalidationHandler.removeCallbacksAndMessages(null)
        invalidationHandler.post {
            LinkedList<Particle>().let {
                root.emitTo(it)
                output(it)
            }
        }
    }
}
