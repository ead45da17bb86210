/*
 * Sends already base64-encoded credentials as a Basic Authorization header. Both methods build the
 * same header, one as a one-entry immutable map and one as a name/value pair.
 */
package net.obrino.jiraconnectandroid.core.auth;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class BasicAuthentication extends Authentication {

    private String base64EncodedCredentials;

    public BasicAuthentication(String base64EncodedCredentials) {
        this.base64EncodedCredentials = base64EncodedCredentials;

    }

    @Override
    public Map<String, String> toHttpHeaders() {
        return Collections.singletonMap("Authorization", "Basic " + base64EncodedCredentials);
    }

    @Override
    public Pair<String, String> asHttpHeader() {
        return new Pair<>("Authorization", "Basic " + base64EncodedCredentials);
    }
}
