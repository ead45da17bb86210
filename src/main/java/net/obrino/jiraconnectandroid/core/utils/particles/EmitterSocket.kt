/*
 * Receives change notices from an attached emitter; a group passes them upward.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

interface EmitterSocket {

    fun invalidate()

}
