/*
 * One cookie list held in a static field shared across the process; getCookies returns null until
 * setCookies is first called.
 */
package com.base.mountain.cookie;

import org.apache.http.cookie.Cookie;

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
        Utils.cookies = cookies;
    }
}
