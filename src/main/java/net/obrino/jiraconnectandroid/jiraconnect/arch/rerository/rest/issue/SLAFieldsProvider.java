/*
 * Collects the ids of SLA fields: it reads the cached field models and keeps those whose schema
 * custom type equals SLA_SCHEMA.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.model.Field;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;

public class SLAFieldsProvider {

    private static final String SLA_SCHEMA = "com.atlassian.servicedesk:sd-sla-field";

    @Inject
    public SLAFieldsProvider() {
    }

    public Single<List<String>> getSlaFieldsKeys() {
        // fromCallable delays the cache read until subscription, and an empty cache gives an empty
        // list. The null-schema filter must come first so that getCustom is never called on null.
        return Single.fromCallable(CacheUtilities::getFieldsCacheAsModels)
                .flattenAsObservable(fields -> fields)
                .filter(field -> field.getSchema() != null)
                .filter(field -> SLA_SCHEMA.equals(field.getSchema().getCustom()))
                .map(Field::getId_)
                .toList();
    }
}
