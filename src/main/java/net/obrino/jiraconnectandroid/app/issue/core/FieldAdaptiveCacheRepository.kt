/*
 * Reads all stored field rows through ActiveAndroid and emits, as domain Field objects, those
 * whose schema custom value equals the requested one. The query runs only when subscribed, inside
 * Single.fromCallable, and the rows are then flattened, filtered and mapped.
 */
package net.obrino.jiraconnectandroid.app.issue.core

import com.activeandroid.query.Select
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.issue.core.FieldRepository
import net.obrino.jiraconnectandroid.model.Field as JiraconnectField

internal class FieldAdaptiveCacheRepository @Inject constructor() : FieldRepository {

    override fun getFieldsBySchemaUri(schemaCustom: String): Observable<Field> {
        return Single
            .fromCallable {
                Select().all().from(JiraconnectField::class.java)
                    .execute<JiraconnectField>()
            }
            .flattenAsObservable { list -> list }
            .filter { it.schema?.custom == schemaCustom }
            .map { it ->
                Field(
                    it.id_,
                    Field.Schema(
                        it.schema.type,
                        it.schema.items,
                        it.schema.custom,
                        it.schema.system,
                        it.schema.customId.toString()
                    )
                )
            }
    }
}
