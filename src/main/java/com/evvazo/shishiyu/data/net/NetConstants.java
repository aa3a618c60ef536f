package com.evvazo.shishiyu.data.net;

public final class NetConstants {

    /** The setting that points every back-end address at one other server, such as "http://127.0.0.1:8080". */
    public static final String SERVER_PROPERTY = "shishiyu.server";

    /** The address as the code names it or, when the setting is given, the same path on that server. */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
    }
}
