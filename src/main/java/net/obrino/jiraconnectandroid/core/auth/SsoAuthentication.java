/*
 * Produces the same Cookie header as cookie authentication, from a stored cookie string, as a
 * one-entry map or a pair. Only the type differs.
 */
package net.obrino.jiraconnectandroid.core.auth;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class SsoAuthentication extends Authentication {

    private String cookie;

    public SsoAuthentication(String cookie) {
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
