package net.obrino.jiraconnectandroid.core.auth;

import java.util.Map;

import kotlin.Pair;

/**
 * Authentication has multiple properties depending on its implementation.
 */
public abstract class Authentication {

    /**
     * Package-private constructor: only classes in this package can subclass Authentication.
     */
    Authentication() {}

    /**
     * Exports the authentication as a map of HTTP headers.
     */
    public abstract Map<String, String> toHttpHeaders();

    /**
     * Returns the authentication as a single HTTP header name/value pair.
     */
    public abstract Pair<String, String> asHttpHeader();
}
