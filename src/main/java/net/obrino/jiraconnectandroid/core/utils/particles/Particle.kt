/*
 * Base for list entries: each supplies a renderer and the identity and content checks used for
 * diffing.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

abstract class Particle {

    internal var emitter : Emitter? = null

    /**
     * All instances of one class share a view type.
     */
    open fun viewType() : Int = this::class.java.hashCode()

    abstract fun bindRenderer() : ParticleRenderer<*>

    abstract fun isTheSameAs(particle: Particle) : Boolean
    abstract fun isContentTheSameAs(particle: Particle) : Boolean

    open fun getChangePayloadForNew(particle: Particle) : Any? = null
}
