/*
 * Keeps an ordered list of items wrapped in InstanceParticle and calls socket?.invalidate() after
 * each change to it. InstanceParticle reaches identify, describeContent and rendererFactory
 * through its emitter field, which onEmitTo fills in, and InstanceRenderer hands rendering to the
 * ItemRenderer made by rendererFactory.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MultiParticleEmitter<T : Any>(
    internal val identify: (T) -> Int,
    internal val describeContent: (T) -> Int,
    internal val rendererFactory: () -> ItemRenderer<T>
) : Emitter() {

    class InstanceRenderer<T : Any> (
        private val itemRenderer: ItemRenderer<T>
    ) : ParticleRenderer<InstanceParticle<T>>() {

        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = itemRenderer.createItemView(inflater, parent)

        override fun onRender(particle: InstanceParticle<T>) {
            itemRenderer.renderItem(particle.item)
        }

        override fun onRenderPayloads(payload: List<Any>) = itemRenderer.onRenderItemPayloads(payload)
    }

    class InstanceParticle<T : Any>(
        val item: T,
        var state: Int = 0,
        private val payload : Any? = null
    ) : Particle() {

        /**
         * Keeps the item unless a new one is given and raises state by one, so state 2 becomes 3;
         * the payload defaults to null rather than the old one.
         */
        fun makeModifiedCopy(newItem: T = item, payload: Any? = null) : InstanceParticle<T> = InstanceParticle(
            newItem,
            state + 1,
            payload
        )

        override fun isTheSameAs(particle: Particle): Boolean {
            // Particles match only when they share the same emitter and identify gives the same
            // key, so equal ids in two emitters stay distinct items.
            return particle is InstanceParticle<*>
                    && particle.emitter == emitter
                    && (emitter as MultiParticleEmitter<T>).let {
                        it.identify(item) == it.identify(particle.item as T)
            }
        }

        // The state grows with every modified copy, so a modified item never counts as unchanged content
        override fun isContentTheSameAs(particle: Particle) : Boolean {
            return (emitter as MultiParticleEmitter<T>).let {
                val other = particle as InstanceParticle<T>
                // With the two-argument constructor describeContent is always 0, so only state
                // counts; otherwise a content key of 5 gives 155 at state 0 and 156 at state 1.
                it.describeContent(item) * 31 + state == it.describeContent(other.item) * 31 + other.state
            }
        }

        override fun getChangePayloadForNew(particle: Particle) : Any? {
            return (particle as InstanceParticle<*>).payload
        }

        override fun bindRenderer(): ParticleRenderer<*> {
            val itemRenderer = (emitter as MultiParticleEmitter<T>).rendererFactory()
            return InstanceRenderer(itemRenderer)
        }
    }

    private val particles = mutableListOf<InstanceParticle<T>>()

    constructor(
        identify: (T) -> Int,
        rendererFactory: () -> ItemRenderer<T>
    ) : this(identify, { 0 }, rendererFactory)

    fun clear() {
        particles.clear()
        socket?.invalidate()
    }

    fun addItems(items: List<T>) {
        particles.addAll(items.map { InstanceParticle(it) })
        socket?.invalidate()
    }

    fun addItem(item: T) {
        particles.add(InstanceParticle(item))
        socket?.invalidate()
    }

    fun removeItem(itemId: Int) {
        val index = particles.indexOfFirst {
            identify(it.item) == itemId
        }

        if (index != -1) {
            particles.removeAt(index)
            socket?.invalidate()
        }
    }

    fun replaceItems(items: List<T>, updatePayload: Any? = null) {
        particles.clear()
        // Every new particle starts at state 0 and carries the same updatePayload.
        particles.addAll(items.map { InstanceParticle(it, 0, updatePayload) })
        socket?.invalidate()
    }

    /**
     * Keeps the current item but bumps its state, so it reads as changed even when describeContent
     * is equal; unknown ids are ignored.
     */
    fun updateItem(payload: Any? = null, itemId: Int) {
        val index = particles.indexOfFirst {
            identify(it.item) == itemId
        }

        if (index == -1) return

        val newParticle = particles[index].makeModifiedCopy(payload = payload)
        particles[index] = newParticle
        socket?.invalidate()
    }

    fun setItem(newItem: T, payload: Any? = null) {
        // The target is found by the new item's own id, so setItem cannot change an id, and an
        // item whose id is absent is not added.
        val itemId = identify(newItem)
        val index = particles.indexOfFirst {
            identify(it.item) == itemId
        }

        if (index == -1) return

        val newParticle = particles[index].makeModifiedCopy(newItem, payload)
        particles[index] = newParticle
        socket?.invalidate()
    }

    override fun onEmitTo(jar: MutableList<Particle>) {
        // The emitter is set before the particles are appended because the casts in
        // InstanceParticle need it, and a null emitter there makes the cast throw.
        particles.forEach { it.emitter = this }
        jar.addAll(particles)
    }
}
