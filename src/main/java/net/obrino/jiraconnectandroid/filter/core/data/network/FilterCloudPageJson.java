/*
 * Gson-mapped page of the paginated cloud filter search, carrying the paging cursor next to the
 * filter items. toListPageOfAnyFilterDTO passes the cursor through unchanged and converts each
 * item with FilterAnySourceJson.toNetworkFilterDTO.
 */
package net.obrino.jiraconnectandroid.filter.core.data.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.MappingUtils;
import net.obrino.jiraconnectandroid.filter.core.PageOf;
import net.obrino.jiraconnectandroid.filter.core.data.FilterAnyNetworkDTO;

public class FilterCloudPageJson {
    @SerializedName("startAt") public final int startAt;
    @SerializedName("total") public final int total;
    @SerializedName("isLast") public final boolean isLast;
    /**
     * Filled from the JSON key values, not from a key named filters.
     */
    @SerializedName("values") public final List<FilterAnySourceJson> filters;

    public FilterCloudPageJson(int startAt, int total, boolean isLast, List<FilterAnySourceJson> filters) {
        this.startAt = startAt;
        this.total = total;
        this.isLast = isLast;
        this.filters = filters;
    }

    /**
     * For example startAt 50, total 120 and isLast false produce a PageOf holding those same three
     * values plus the converted items.
     */
    public PageOf<FilterAnyNetworkDTO> toListPageOfAnyFilterDTO() {
        return new PageOf<>(
                startAt,
                total,
                isLast,
                MappingUtils.mapAllList(filters, FilterAnySourceJson::toNetworkFilterDTO)
        );
    }
}
