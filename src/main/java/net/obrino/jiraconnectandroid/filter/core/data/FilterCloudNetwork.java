/*
 * Paged source of available filters, used by FilterMixSourceRepository when the current account
 * has a cloud URL.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;
import net.obrino.jiraconnectandroid.filter.core.PageOf;
import net.obrino.jiraconnectandroid.filter.core.PageQuery;

public interface FilterCloudNetwork {

    Single<PageOf<FilterAnyNetworkDTO>> getAvailableFilters(AuthAccess auth, PageQuery pageQuery);

}
