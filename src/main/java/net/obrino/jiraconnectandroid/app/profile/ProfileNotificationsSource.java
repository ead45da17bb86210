/*
 * Keeps an in-memory map of notification settings in front of ProfileNotificationsNetwork. Reads
 * share one cached load, and its result is merged into that map. Writes change one key in the map
 * and send a copy of the whole map. A write made before any load has filled the map is rejected by
 * the non-empty check.
 */
package net.obrino.jiraconnectandroid.app.profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class ProfileNotificationsSource {
    /**
     * Guarded by locking on the map itself. The load stream emits this same map object, so values
     * set later by writes are what later reads return.
     */
    private final Map<String, Boolean> propertiesCache = new HashMap<>();
    private Single<Map<String, Boolean>> initializationStream;
    private final ProfileNotificationsNetwork notificationsNetwork;

    @Inject
    public ProfileNotificationsSource(ProfileNotificationsNetwork notificationsNetwork) {
        this.notificationsNetwork = notificationsNetwork;
    }

    Single<Boolean> isNotificationEnabled(String key, List<ProfileNotificationProperty> allowedKeys) {
        // Only the first call starts the load, or the first call after a failed load. Its key list
        // is the one used, and later lists are ignored.
        if (initializationStream == null) {
            initializationStream = notificationsNetwork.loadNotificationsProperties(allowedKeys)
                    .map(loadedPropertiesMap -> {
                        synchronized (propertiesCache) {
                            propertiesCache.putAll(loadedPropertiesMap);
                            return propertiesCache;
                        }
                    })
                    .doOnError(error -> initializationStream = null)
                    .cache();
        }
        return initializationStream.map(cacheMap -> {
            synchronized (propertiesCache) {
                ObjectUtils.requireCondition(cacheMap.containsKey(key));
                return ObjectUtils.requireNonNull(cacheMap.get(key));
            }
        });
    }

    Completable setNotificationEnabled(String key, List<ProfileNotificationProperty> allowedKeys, boolean value) {
        return Single.fromCallable(() -> {
            synchronized (propertiesCache) {
                ObjectUtils.requireCondition(propertiesCache.size() != 0);
                propertiesCache.put(key, value);
                // The key is stored before the request runs and stays stored if the request fails.
                return new HashMap<>(propertiesCache);
            }
        })
                .flatMapCompletable(updateMap -> notificationsNetwork.updateNotificationProperties(updateMap, allowedKeys));
    }
}
