package net.obrino.jiraconnectandroid.app.profile;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Triple;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {

    /**
     * Get a {@link Function} for HTTP calls which has {@link Single}s with the body {@link String}
     * as output and manages different code responses emitting the body on a successful HTTP call
     * and handling the failure otherwise.
     *
     * @return {@link Function} which handles HTTP codes and extracts the body on a successful call
     * or handles the failure event otherwise
     */
    public static Function<Single<Triple<Request, Response, Result<String, FuelError>>>, Single<String>> httpStringHandler() {
        // Component3 is the Result. On success the body string is emitted. On failure the
        // FuelError, component2 of the Result, becomes the stream error.
        return outputSingle -> outputSingle.flatMap(result -> {
            if (result.component3() instanceof Result.Success) {
                return Single.just(result.component3().get());
            } else {
                return Single.error(ObjectUtils.requireNonNull(result.component3().component2()));
            }
        });
    }

    /**
     * The string is parsed right away, so malformed JSON throws here, before anything subscribes.
     * Every subscriber walks the same parsed array.
     */
    public static Observable<JSONObject> fromJsonArrayString(String jsonArrayString) throws JSONException {
        JSONArray jsonArray = new JSONArray(jsonArrayString);
        return Observable.create(emitter -> {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (!emitter.isDisposed()) {
                    // An element that is not a JSON object throws here, and the error reaches the
                    // subscriber through onError.
                    emitter.onNext(jsonArray.getJSONObject(i));
                }
            }
            // After disposal nothing more is emitted, including completion.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        });
    }

    /**
     * Extracts the first available avatar url from an object that maps resolutions to urls,
     * preferring the highest resolution.
     *
     * @param avatarResolutionsObject JSONObject of the avatar's resolution urls
     * @return String of the image url for the avatar
     */
    public static String parseHigherAvatar(JSONObject avatarResolutionsObject) {
        if (avatarResolutionsObject == null) return null;

        // Keys are tried from largest to smallest. A missing key yields null, which makes the
        // Maybe empty and skips it. With only "24x24" and "16x16" present, the "24x24" URL is
        // returned. With none present, the result is null.
        return Observable.just("48x48", "32x32", "24x24", "16x16")
                .flatMapMaybe(key -> Maybe.fromCallable(() -> avatarResolutionsObject.optString(key, null)))
                .firstElement()
                .blockingGet();
    }
}
