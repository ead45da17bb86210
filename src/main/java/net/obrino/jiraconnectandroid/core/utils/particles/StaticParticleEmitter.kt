/*
 * Supplies one fixed particle whose view comes from a layout resource and is never updated. Each
 * emit adds that single particle to the jar. Its renderer inflates the layout and binds no data.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class StaticParticleEmitter(
    particleLayoutResId: Int
) : Emitter() {
    private val particle = StaticParticle(particleLayoutResId)

    /**
     * Each emit adds the same particle instance, first pointing its emitter back at this one.
     */
    override fun onEmitTo(jar: MutableList<Particle>) {
        particle.emitter = this
        jar.add(particle)
    }

    class StaticParticle(
        private val layoutResId: Int
    ) : Particle() {

        override fun viewType(): Int = layoutResId

        override fun isTheSameAs(particle: Particle): Boolean {
            return this === particle
        }

        override fun isContentTheSameAs(particle: Particle): Boolean {
            // Casts the other particle, so it expects a StaticParticle; two count as equal in
            // content when they share a layout id.
            return this.layoutResId == (particle as StaticParticle).layoutResId
        }

        override fun bindRenderer(): ParticleRenderer<*> {
            return StaticRenderer(layoutResId)
        }
    }

    class StaticRenderer(
        private val layoutResId: Int
    ) : ParticleRenderer<StaticParticle>() {
        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(layoutResId, parent, false)
        }

        override fun onRender(particle: StaticParticle) {
            //no rendering needs to be done here, this is a static view.
        }

    }

}
