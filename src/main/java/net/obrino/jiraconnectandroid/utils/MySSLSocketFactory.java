package net.obrino.jiraconnectandroid.utils;

import java.security.KeyStore;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;

/**
 * The socket factory of the async HTTP clients: as SslUtil sets TLS up for the account's URL
 * (its client certificate, a server certificate the device trusts), with the host name checked.
 */
public class MySSLSocketFactory extends SSLSocketFactory {

    public MySSLSocketFactory(KeyStore trustStore, String url) {
        super(SslUtil.test(url), BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    }
}
