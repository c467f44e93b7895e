package com.ixtatia.mm.android.util;

import java.net.InetSocketAddress;
import java.net.URI;

/**
 * The setting that points the app's fixed back-end hosts elsewhere (here: at the local back-end
 * stand-in). When the system property {@value #PROPERTY} holds a base address such as
 * {@code http://127.0.0.1:8080}, {@link #resolve(String)} moves a fixed address onto that base,
 * keeping its path and query; without it every address stays as written. Addresses that come
 * from the configuration answer are used as answered.
 */
public final class BackendHost {

    public static final String PROPERTY = "oscar.backend.url";

    private BackendHost() {
    }

    public static String resolve(String url) {
        final String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        final int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        final int pathStart = url.indexOf('/', schemeEnd + 3);
        final String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
    }

    /**
     * The socket address of a fixed host and port, moved onto the base's host and port when the
     * setting is present.
     */
    public static InetSocketAddress socketAddress(String host, int port) {
        final String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return new InetSocketAddress(host, port);
        }
        final URI uri = URI.create(base);
        return new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : port);
    }

    /**
     * The host a fixed host name is moved onto (the base's host) when the setting is present,
     * otherwise the name as given.
     */
    public static String host(String host) {
        final String base = System.getProperty(PROPERTY);
        if (host == null || base == null || base.isEmpty()) {
            return host;
        }
        return URI.create(base).getHost();
    }
}
