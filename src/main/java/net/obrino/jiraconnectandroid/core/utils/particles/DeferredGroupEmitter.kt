/*
 * Builds an emitter from each posted item and adds it to this group.
 */
package net.obrino.jiraconnectandroid.core.utils.particles

class DeferredGroupEmitter<T>(
    private val insertCommand: (item: T) -> Emitter
) : GroupEmitter() {

    fun postEmitter(item: T) = addEmitter(insertCommand(item))

}
