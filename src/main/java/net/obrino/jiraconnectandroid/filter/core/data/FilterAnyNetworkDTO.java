/*
 * Filter data as received from any network source, turned into the app's Filter entity by
 * toFilter.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.core.trash.Filter;

public class FilterAnyNetworkDTO {

    public final int id;
    public final String name;
    public final String description;
    public final String jql;
    public final JiraAccountId ownerId;
    public final boolean favourite;

    public FilterAnyNetworkDTO(
            int id,
            @NonNull String name,
            @Nullable String description,
            @NonNull String jql,
            @Nullable JiraAccountId ownerId,
            boolean favourite
    ) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.jql = jql;
        this.ownerId = ownerId;
        this.favourite = favourite;
    }

    /**
     * ownerId is not carried into Filter. The owner name comes from the caller, and every call in
     * FilterMixSourceRepository passes null.
     */
    public Filter toFilter(String ownerName) {
        return new Filter(id, name, ownerName, description, jql, favourite);
    }

}
