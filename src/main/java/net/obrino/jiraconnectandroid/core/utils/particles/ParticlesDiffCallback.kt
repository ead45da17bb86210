/*
 * Feeds DiffUtil the old and new particle lists so it can work out the inserts, removals, moves
 * and changes between them. Identity, content and payload checks are each delegated to the old
 * particle, given the new one.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two particle lists with the particles' own identity and content checks.
 */
internal class ParticlesDiffCallback(
    private val oldParticles: List<Particle>,
    private val newParticles: List<Particle>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldParticles.size

    override fun getNewListSize() = newParticles.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldParticles[oldItemPosition].isTheSameAs(newParticles[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldParticles[oldItemPosition].isContentTheSameAs(newParticles[newItemPosition])

    /**
     * DiffUtil asks for this only for the same item with changed contents; the payload, possibly
     * null, allows a partial rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        oldParticles[oldItemPosition].getChangePayloadForNew(newParticles[newItemPosition])
}
