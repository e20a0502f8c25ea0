/*
 * Turns a flat JSON object into a form-encoded query string.
 */
package com.belnelor.fusedpay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class UrlParams {

    /**
     * key=value 以 & 连接，键和值都做 URL 编码
     */
    public static String toQueryString(JSONObject json) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (query.length() > 0) {
                // The separator goes before every pair except the first, so {a:1,b:2} gives
                // a=1&b=2 in the order the keys iterate.
                query.append('&');
            }
            // URLEncoder turns a space into + and & into %26, so "k 1&x" becomes k+1%26x. A nested
            // object is written as its JSON text, because optString returns it that way.
            query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(json.optString(key), "UTF-8"));
        }
        return query.toString();
    }
}
