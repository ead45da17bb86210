/*
 * Sends the stored cookie string unchanged as the Cookie header. The header comes back either as a
 * one-entry immutable map or as a name/value pair.
 */
package net.obrino.jiraconnectandroid.core.auth;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class CookieAuthentication extends Authentication {

    private String cookie;

    public CookieAuthentication(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public Map<String, String> toHttpHeaders() {
        return Collections.singletonMap("Cookie", cookie);
    }

    @Override
    public Pair<String, String> asHttpHeader() {
        return new Pair<>("Cookie", cookie);
    }
}
