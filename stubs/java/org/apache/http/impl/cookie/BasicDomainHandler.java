/*
 * Stand-in piece for Android's legacy org.apache.http (not in android-all 35; httpclient 4.5.14 from
 * Maven stands in for it, see README). It replaces httpclient 4.5's handler of the cookie "domain"
 * attribute, written from how httpclient's cookie specs call it. httpclient 4.5 sends a cookie to
 * the other hosts of its domain only while the cookie still carries its "domain" attribute, but the
 * app's session cookie comes back from PersistentCookieStore without attributes, so it went to none
 * of the shop's hosts. Android's own HTTP classes send a cookie to every host of its domain; so does
 * this handler.
 */
package org.apache.http.impl.cookie;

import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.CommonCookieAttributeHandler;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.CookieRestrictionViolationException;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;

import java.util.Locale;

public class BasicDomainHandler implements CommonCookieAttributeHandler {

    /** Takes the domain attribute, without a leading dot and in lower case. */
    public void parse(SetCookie cookie, String value) throws MalformedCookieException {
        if (value == null || value.trim().isEmpty()) {
            throw new MalformedCookieException("Blank value for domain attribute");
        }
        String domain = value.trim();
        cookie.setDomain((domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.ROOT));
    }

    /** A server may set cookies only for its own host or a domain above it. */
    public void validate(Cookie cookie, CookieOrigin origin) throws MalformedCookieException {
        if (!domainMatch(cookie.getDomain(), origin.getHost())) {
            throw new CookieRestrictionViolationException("Illegal 'domain' attribute \"" + cookie.getDomain()
                    + "\". Domain of origin: \"" + origin.getHost() + "\"");
        }
    }

    /** True when host is the domain or a host below it. */
    static boolean domainMatch(String domain, String host) {
        if (domain == null || host == null) {
            return false;
        }
        String d = (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase(Locale.ROOT);
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }

    public boolean match(Cookie cookie, CookieOrigin origin) {
        return domainMatch(cookie.getDomain(), origin.getHost());
    }

    public String getAttributeName() {
        return ClientCookie.DOMAIN_ATTR;
    }
}
