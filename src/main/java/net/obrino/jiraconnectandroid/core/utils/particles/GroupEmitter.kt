/*
 * Combines emitters into one. Each added member gets this group as its socket, so a member's
 * invalidation climbs on to this group's own socket. Emitting visits the members in insertion
 * order.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

open class GroupEmitter(vararg emitters: Emitter) : Emitter(), EmitterSocket {

    private val members = mutableListOf<Emitter>()

    init {
        addEmitters(*emitters)
    }

    fun addEmitters(vararg emitters: Emitter) {
        emitters.forEach(::addEmitter)
    }

    fun addEmitter(emitter: Emitter) {
        members.add(emitter)
        emitter.socket = this
        invalidateSelf()
    }

    /**
     * Returns the first member of the given type that matches the predicate, or null.
     */
    fun<E : Emitter> findEmitter(type: Class<E>, predicate: (E) -> Boolean) : E?
            = members
        .filter(type::isInstance)
        .map(type::cast)
        .firstOrNull(predicate)


    fun clear() {
        members.clear()
        invalidateSelf()
    }

    override fun onEmitTo(jar: MutableList<Particle>) {
        members.forEach { emitter -> emitter.emitTo(jar) }
    }

    override fun invalidate() = invalidateSelf()

}
