/*
 * Gson-mapped shape of one filter as the filter endpoints return it, and its conversion into the
 * network DTO the rest of the filter code uses. Gson fills the final fields by their serialized
 * keys. toNetworkFilterDTO copies the scalar fields unchanged and folds the nested owner object
 * into a JiraAccountId.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import com.google.gson.annotations.SerializedName;

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;
import net.obrino.jiraconnectandroid.filter.core.data.FilterAnyNetworkDTO;

public class FilterAnySourceJson {
    @SerializedName("id") public final int id;
    @SerializedName("name") public final String name;
    @SerializedName("description") public final String description;
    @SerializedName("jql") public final String jql;
    @SerializedName("owner") public final FilterAnySourceOwnerJson owner;
    @SerializedName("favourite") public final boolean favourite;

    public FilterAnySourceJson(int id, String name, String description, String jql, FilterAnySourceOwnerJson owner, boolean favourite) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.jql = jql;
        this.owner = owner;
        this.favourite = favourite;
    }

    /**
     * When the JSON has no owner object, the owner id in the DTO is null rather than an exception,
     * so consumers of the DTO must expect a null owner.
     */
    public FilterAnyNetworkDTO toNetworkFilterDTO() {
        return new FilterAnyNetworkDTO(
                id,
                name,
                description,
                jql,
                owner != null ? new JiraAccountId(owner.accountId, owner.name) : null,
                favourite
        );
    }
}
