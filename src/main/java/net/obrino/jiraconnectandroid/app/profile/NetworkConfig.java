/*
 * Supplies the base URL, cloud flag and auth headers that the notification requests are built
 * from. The URL and flag are read from the AsyncRestClient object captured when this object is
 * constructed. The headers come from the current account of the injected AppAuthAccessProvider.
 */
package net.obrino.jiraconnectandroid.app.profile;

import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class NetworkConfig {
    private AsyncRestClient instance = AsyncRestClient.getInstance();
    private AppAuthAccessProvider accountRepository;

    @Inject
    public NetworkConfig(AppAuthAccessProvider filtersAppAccountRepository) {
        accountRepository = filtersAppAccountRepository;
    }

    public String baseUrl() {
        return instance.getBaseUrl();
    }

    /**
     * Blocks the calling thread until the current account is emitted.
     */
    public Map<String, String> authHeaders() {
        // For cloud servers, ProfileNotificationsNetwork uses only the Cookie entry of this map.
        return accountRepository.getCurrentAccount()
                .blockingGet()
                .getAuthentication()
                .toHttpHeaders();
    }

    public boolean isCloud(){
        return instance.isCloud();
    }
}
