/*
 * Declares a Single that emits the set of available SLA field names.
 */
package net.obrino.jiraconnectandroid.issue.custom

import io.reactivex.Single

interface SlaRepository {
  val availableSlaFields: Single<Set<String>>
}
