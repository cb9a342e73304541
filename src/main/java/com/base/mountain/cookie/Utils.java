package com.base.mountain.cookie;

import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.List;

/**
 * The session cookies that later requests send.
 */
public class Utils {

    private static List<Cookie> cookies;

    public static List<Cookie> getCookies() {
        return cookies;
    }

    public static void setCookies(List<Cookie> cookies) {
        // PersistentCookieStore gives its cookies back without their Domain attribute, and httpclient
        // then sends them to that very host only; keep each for the domain it was set for.
        for (Cookie cookie : cookies) {
            ((BasicClientCookie) cookie).setAttribute(ClientCookie.DOMAIN_ATTR, cookie.getDomain());
        }
        Utils.cookies = cookies;
    }
}
