/*
 * Unpaged stream of available filters, used for accounts without a cloud URL.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.core.auth.AuthAccess;

public interface FilterServerNetwork {

    Observable<FilterAnyNetworkDTO> getAvailableFilters(AuthAccess auth);

}
