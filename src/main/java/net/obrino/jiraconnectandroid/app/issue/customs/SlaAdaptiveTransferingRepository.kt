/*
 * Adapts SLAFieldsProvider to SlaRepository by turning the provider's SLA field keys into a set.
 */
package net.obrino.jiraconnectandroid.app.issue.customs

import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.SLAFieldsProvider

internal class SlaAdaptiveTransferingRepository @Inject constructor(private val slaFieldsProvider: SLAFieldsProvider) :
    SlaRepository {

    /**
     * Each read of this property builds a new Single from the provider, and toSet drops any
     * duplicate keys.
     */
    override val availableSlaFields: Single<Set<String>> get() {
        return slaFieldsProvider.slaFieldsKeys.map { it.toSet() }
    }
}
