/*
 * Declares a one-shot fetch of the JQL reference data, returned as a single value.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Single
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData

interface JqlReferencesRepository {

    fun getJqlReferences(): Single<JqlReferenceData>

}
