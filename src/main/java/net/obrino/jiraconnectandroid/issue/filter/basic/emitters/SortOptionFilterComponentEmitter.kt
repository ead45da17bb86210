/*
 * Combines two child emitters over one sort option component: one builds a pickable editing row
 * and the other a toggleable editing row. Clicks on either row pass the component currently held
 * in the field to the matching callback given to the constructor. setComponent replaces the
 * component in the field and in both child emitters at once.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.emitters

import net.obrino.jiraconnectandroid.core.utils.particles.GroupEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.MonoParticleEmitter
import net.obrino.jiraconnectandroid.issue.filter.basic.components.SortOptionFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.renderers.PickableEditingItemRenderer
import net.obrino.jiraconnectandroid.issue.filter.basic.renderers.ToggleableEditingItemRenderer

class SortOptionFilterComponentEmitter(
    private var filterComponent: SortOptionFilterComponent,
    clickPickableCallback: (SortOptionFilterComponent) -> Unit,
    clickToggleableCallback: (SortOptionFilterComponent) -> Unit
) : GroupEmitter() {


    // The callbacks read the current component, which setComponent may replace.
    private val pickableEmitter = MonoParticleEmitter(
        filterComponent,
        {
            PickableEditingItemRenderer(
                false,
                false,
                { clickPickableCallback(this.filterComponent) }
            )
        }
    )

    private val toggleableEmitter = MonoParticleEmitter(
        filterComponent,
        {
            ToggleableEditingItemRenderer(
                { clickToggleableCallback(this.filterComponent) }
            )
        }
    )

    init {
        addEmitters(
            pickableEmitter,
            toggleableEmitter
        )
    }

    /**
     * Returns the id of the latest component given to setComponent, so the id can change after a
     * replacement.
     */
    fun getComponentId() = filterComponent.id

    fun setComponent(newFilterComponent: SortOptionFilterComponent) {
        // The field must change along with the child emitters because the click lambdas read it;
        // updating only the emitters would send the old component to the callbacks.
        filterComponent = newFilterComponent
        pickableEmitter.setItem(newFilterComponent)
        toggleableEmitter.setItem(newFilterComponent)
    }

}
