/*
 * Base of a tree of particle sources: emitTo adds particles only while enabled, and toggling
 * enabled invalidates the attached socket.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import kotlin.properties.Delegates

abstract class Emitter {

    var enabled by Delegates.observable(true) { _, _, _ -> invalidateSelf() }

    internal var socket: EmitterSocket? = null

    internal fun emitTo(jar: MutableList<Particle>) {
        if (enabled) onEmitTo(jar)
    }

    protected fun invalidateSelf() {
        socket?.invalidate()
    }

    abstract fun onEmitTo(jar: MutableList<Particle>)

}
