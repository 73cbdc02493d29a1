package de.dalvezo.adevital.backend_sync;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

public final class BackendUtils {

    // Returns the part of the "Link" header before the last ';', or null if absent
    public static String getLinkFromHeaders(Headers headerValue) {
        String link = null;
        String linkHeaderValue = headerValue.get("Link");
        if (linkHeaderValue != null) {
            // The greedy match stops at the last ';' on the line. For example, "<p2>;
            // rel=\"next\"" gives "<p2>", with the angle brackets kept. A value with no ';' yields
            // null.
            Pattern pattern = Pattern.compile("(.*);");
            Matcher matcher = pattern.matcher(linkHeaderValue);
            if (matcher.find()) {
                link = matcher.group(1);
            }
        }
        return link;
    }

}
