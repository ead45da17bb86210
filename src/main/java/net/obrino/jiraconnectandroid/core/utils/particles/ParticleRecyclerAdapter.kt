/*
 * Feeds a list of particles to a RecyclerView: setParticles swaps the list and reports the change,
 * getItemViewType records a renderer factory per view type, onCreateViewHolder calls that factory
 * to build a renderer and its view, and the bind methods pass particles, with any payloads, to the
 * holder's renderer.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ParticleRecyclerAdapter : RecyclerView.Adapter<ParticleRecyclerAdapter.RendererViewHolder>() {

    private var particles = listOf<Particle>()
    private val viewTypeBinding = mutableMapOf<Int, ()-> ParticleRenderer<Particle>>()

    fun setParticles(newParticles: List<Particle>) {
        viewTypeBinding.clear()
        // An empty old or new list is reported as one range insert or removal without diffing;
        // otherwise DiffUtil compares the lists, and the new list is stored before dispatch so the
        // callbacks see it.
        if (particles.isEmpty()) {
            particles = newParticles.toList()
            notifyItemRangeInserted(0, newParticles.size)
        } else if (newParticles.isEmpty()) {
            val oldSize = particles.size
            particles = listOf()
            notifyItemRangeRemoved(0, oldSize)
        } else {
            val diff = DiffUtil.calculateDiff(ParticlesDiffCallback(particles, newParticles))
            particles = newParticles.toList()
            diff.dispatchUpdatesTo(this)
        }
    }

    class RendererViewHolder(
        internal val renderer: ParticleRenderer<Particle>,
        view: View
    ) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        val particle = particles[position]

        if (!viewTypeBinding.containsKey(particle.viewType())) {
            // The factory captures the first particle of its type seen since the last
            // setParticles; onCreateViewHolder throws if getItemViewType has not registered the
            // type since the map was cleared.
            viewTypeBinding[particle.viewType()] = { particle.bindRenderer() as ParticleRenderer<Particle> }
        }
        return particle.viewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RendererViewHolder {
        return viewTypeBinding[viewType]?.invoke()?.let {
            val inflater = LayoutInflater.from(parent.context)
            val view = it.create(inflater, parent)
            RendererViewHolder(it, view)
        } ?: throw RuntimeException("renderer factory not found for viewType=$viewType")
    }

    override fun getItemCount() = particles.size

    override fun onBindViewHolder(holder: RendererViewHolder, position: Int) {
        holder.renderer.bind(particles[position])
    }

    override fun onBindViewHolder(holder: RendererViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.renderer.bind(particles[position])
        } else {
            holder.renderer.update(particles[position], payloads)
        }
    }
}
