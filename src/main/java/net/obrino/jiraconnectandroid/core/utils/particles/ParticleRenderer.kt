/*
 * Holds a view built once by create and redraws it for each particle passed to bind or update.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ParticleRenderer<P : Particle> {

    var particle: P? = null
        private set

    lateinit var view: View
        private set

    /**
     * Computed once on first read, which must come after create, since view is lateinit.
     */
    val context : Context by lazy {
        view.context
    }

    internal fun create(inflater: LayoutInflater, parent: ViewGroup): View {
        view = onCreateView(inflater, parent)
        return view
    }

    protected abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) : View

    internal fun bind(particleToBind: P) {
        this.particle = particleToBind
        onRender(particleToBind)
    }

    protected abstract fun onRender(particle: P)

    internal fun update(particleToUpdate: P, payload: List<Any>) {
        this.particle = particleToUpdate
        // When onRenderPayloads returns false, as it does unless overridden, the payloads are
        // ignored and a full onRender runs.
        if (!onRenderPayloads(payload)) {
            onRender(particleToUpdate)
        }
    }

    protected open fun onRenderPayloads(payload: List<Any>) : Boolean = false
}
