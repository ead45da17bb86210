/*
 * Source of the profile user, its cloud flag, and a Completable that updates the site URL.
 */
package net.obrino.jiraconnectandroid.profile.user;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ProfileUserProvider {
    Single<ProfileUser> getProfileUser();
    Single<Boolean> isCloudProfile();
    Completable updateSiteName(String newBaseUrl);
}
