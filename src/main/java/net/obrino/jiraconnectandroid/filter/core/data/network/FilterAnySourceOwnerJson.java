/*
 * Gson-mapped owner object nested inside a filter response; FilterAnySourceJson turns its two
 * fields into a JiraAccountId.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import com.google.gson.annotations.SerializedName;

public class FilterAnySourceOwnerJson {
    @SerializedName("accountId") public final String accountId;
    @SerializedName("name") public final String name;

    public FilterAnySourceOwnerJson(String accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }
}
