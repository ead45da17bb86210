package net.obrino.jiraconnectandroid.core.utils.particles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Does not emit a list of particles but only one.
 * The particle represents its content via its state.
 * The state of the particle to be emitted is kept simple,
 * as it is only increased by one, if the item is exchanged or updated.
 *
 * Note: The item inside a Particle can never be null.
 *
 * The particle is rendered by an item renderer created by the given factory.
 *
 * Conclusion:
 * The particle emitted will be replaced every time the item is set or updated.
 */
class MonoParticleEmitter<T : Any>(
    item: T? = null,
    private val itemRendererFactory: () -> ItemRenderer<T>
) : Emitter() {

    /**
     * Particles are the same if they come from the same emitter,
     * their content is compared via [state].
     */
    class MonoParticle<T : Any>(
        var item: T,
        var state: Int = 0,
        private val payload: Any? = null
    ) : Particle() {

        /**
         * The view type is tied to the emitting instance, so emitter must be set first; onEmitTo
         * does this.
         */
        override fun viewType(): Int = requireNotNull(emitter).hashCode()

        fun makeModifiedCopy(payload: Any?) = MonoParticle(item, state + 1, payload)

        override fun isTheSameAs(particle: Particle) =
            (particle as? MonoParticle<*>)?.emitter === emitter

        /**
         * Only state is compared, so a new item counts as changed content only because its state
         * was increased.
         */
        override fun isContentTheSameAs(particle: Particle) = state == (particle as MonoParticle<*>).state

        override fun getChangePayloadForNew(particle: Particle): Any? = (particle as MonoParticle<*>).payload

        /**
         * Expects the emitter to be a MonoParticleEmitter of the same T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun bindRenderer(): ParticleRenderer<*> =
            MonoRenderer((emitter as MonoParticleEmitter<T>).itemRendererFactory())

    }

    class MonoRenderer<T : Any>(private val itemRenderer: ItemRenderer<T>)
        : ParticleRenderer<MonoParticle<T>>() {

        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) =
            itemRenderer.createItemView(inflater, parent)

        override fun onRender(particle: MonoParticle<T>)
                = itemRenderer.renderItem(particle.item)

        override fun onRenderPayloads(payload: List<Any>)
                = itemRenderer.onRenderItemPayloads(payload)
    }

    private var monoParticle = item?.let { MonoParticle(it) }

    fun setItem(item: T) {
        // State continues from the old particle: 0 for the first item, then 1, 2, and so on.
        monoParticle = MonoParticle(item, monoParticle?.state?.plus(1) ?: 0)
        socket?.invalidate()
    }

    fun update(payload: Any? = null) {
        // Without an item there is nothing to copy, so no invalidation happens.
        monoParticle?.let {
            monoParticle = it.makeModifiedCopy(payload)
            socket?.invalidate()
        }
    }

    override fun onEmitTo(jar: MutableList<Particle>) {
        // The emitter is stamped on every emit because viewType, isTheSameAs and bindRenderer read
        // it.
        monoParticle
            ?.also { it.emitter = this }
            ?.run(jar::add)
    }

}
