/*
 * Fetches the current user's permissions for an issue from IssueRestRepository as a JSON string,
 * turns it into a list of Permission objects, and answers whether a given permission key is
 * granted. getPermissionsForIssue runs the request and the parsing on the io scheduler and
 * delivers the result on the Android main thread. hasPermission works on a list fetched earlier.
 * It matches the requested key without regard to case, or through the alternative keys held in the
 * injected Permissions object, and it treats an empty list or a missing entry as granted. Both
 * injected fields must be set before any method here is called.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permission;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsInteractor {

    /**
     * Package-visible so that PermissionsInteractor_MembersInjector, in the same package, can
     * assign it directly.
     */
    @Inject
    IssueRestRepository rest;
    @Inject
    Permissions permissions;

    @Inject
    public PermissionsInteractor() {
    }

    /**
     * The returned Single fails with the JSONException when the body or any single entry cannot be
     * parsed.
     */
    public Single<List<Permission>> getPermissionsForIssue(String issueKey) {
        return rest.getMyPermissions(issueKey)
                .flatMap(this::parsePermissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<List<Permission>> parsePermissions(String jsonString) {
        try {
            JSONObject base = new JSONObject(jsonString);
            JSONObject allPermissions = base.getJSONObject("permissions");
            // The method reference gives an Iterable whose iterator comes from keys(). For
            // {"permissions":{"EDIT":{...},"BROWSE":{...}}} this emits two objects and yields a
            // two-element list in key-iteration order. Each object is turned back into a string
            // and parsed again by parsePermission. A value that is not an object makes
            // getJSONObject throw inside map, which ends the stream with that error.
            return Observable.fromIterable(allPermissions::keys)
                    .map(allPermissions::getJSONObject)
                    .map(jsonObject -> jsonObject.toString())
                    .flatMapSingle(this::parsePermission)
                    .toList();
        } catch (JSONException e) {
            LogUtilities.log("PERMISSIONS parsing error " + e.getMessage());
            e.printStackTrace();
            // Only failures in reading the top level or the "permissions" key reach this catch;
            // errors in individual entries arrive through the Observable chain instead.
            return Single.error(e);
        }
    }

    private Single<Permission> parsePermission(String jsonString) {
        return Single.create(emitter -> {
            try {
                JSONObject o = new JSONObject(jsonString);
                Permission permission = new Permission();
                // All five fields are required. If any is absent or has the wrong type, a
                // JSONException fails this Single, and toList then fails the whole list.
                permission.setKey(o.getString("key"))
                        .setDescription(o.getString("description"))
                        .setName(o.getString("name"))
                        .setType(o.getString("type"))
                        .setHasPermission(o.getBoolean("havePermission"));
                emitter.onSuccess(permission);
            } catch (JSONException e) {
                LogUtilities.log("PERMISSIONS parsing error " + e.getMessage());
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Checks whether the given permission is granted; missing data counts as granted.
     *
     * @param requestedPermission String permission key from API
     * @param permissionsList     Permission list to search
     */
    public boolean hasPermission(String requestedPermission, List<Permission> permissionsList) {
        // A null or empty key is a caller error and is thrown right away rather than logged.
        if (TextUtils.isEmpty(requestedPermission)) {
            throw new IllegalArgumentException("requested permission could not be empty");
        }
        // The default is permissive: with no data, every permission counts as granted.
        if (permissionsList == null || permissionsList.isEmpty()) {
            LogUtilities.log("Getting permission fail: permissionsList isEmpty, we assuming that user has ALL permissions");
            return true;
        }
        Permission permission = getPermissionFromList(requestedPermission, permissionsList);
        if (permission == null) {
            LogUtilities.log("Permission: check for permission %s : result =%s", requestedPermission, "permission not found. We're assuming that user has that permission");
            return true;
        }
        boolean hasPermission = permission.hasPermission();
        LogUtilities.log("Permission: check for permission %s : result =%s", requestedPermission, String.valueOf(hasPermission));
        return hasPermission;
    }

    private Permission getPermissionFromList(String requestedPermission, List<Permission> permissionsList) {
        Permission actualPermission = null;
        // The loop does not stop at the first match, so when several entries match, the last one
        // in the list wins. Alternative keys are compared with contains(), which is
        // case-sensitive, unlike the primary key comparison.
        for (Permission permission : permissionsList) {
            List<String> deprecatedPermissions = getDeprecatedValuesForPermission(requestedPermission);
            if (requestedPermission.equalsIgnoreCase(permission.getKey()) ||
                    (deprecatedPermissions != null && deprecatedPermissions.contains(permission.getKey()))) {
                actualPermission = permission;
            }
        }

        LogUtilities.log("Getting permission from permissions list \n%s", actualPermission == null ? "null" : actualPermission.toString());

        return actualPermission;
    }

    /**
     * The lookup uses the requested key exactly as given; a key with no entry gives null, and the
     * caller then falls back to the primary key match alone.
     */
    private List<String> getDeprecatedValuesForPermission(String requestedPermission) {
        // Alternative keys under which the same permission may be reported
        return permissions.getDeprecatedPermissions().get(requestedPermission);
    }
}
