/*
 * String helpers: key=value joins, sorted or in the map's order, a flat XML body and the md5 order
 * sign, plus a date formatter and a thread starter; both joins go through joinPairs.
 */
package com.xxx.sdk.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class GUtils {

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * "key=value" pairs sorted by key and joined by the separator, values not encoded; with
	 * skipEmpty, the entries whose value is empty are left out.
	 */
	public static String generateUrlSortedParamString(Map<String, String> params, String separator, boolean skipEmpty) {
		// The TreeMap copy orders keys by String.compareTo, so "B" sorts before "a", and a null
		// key throws.
		return joinPairs(new TreeMap<String, String>(params), separator, skipEmpty);
	}

	/** "key=value" pairs in the map's own order, joined by the separator, values not encoded. */
	private static String joinPairs(Map<String, String> params, String separator, boolean skipEmpty) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (skipEmpty && (e.getValue() == null || e.getValue().length() == 0)) {
				continue;
			}
			// The separator goes only between kept pairs, so a skipped first entry leaves none in
			// front.
			if (sb.length() > 0) {
				sb.append(separator);
			}
			// Without skipEmpty a null value is written as the text "null".
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	public static String map2Xml(Map<String, String> params) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Entries follow the map's order; an empty value still gives its element, as in
			// <body></body>.
			sb.append('<').append(e.getKey()).append('>').append(e.getValue())
					.append("</").append(e.getKey()).append('>');
		}
		return sb.append("</xml>").toString();
	}

	public static void runInThread(Runnable runnable) {
		// A new thread per call; nothing here joins it.
		new Thread(runnable).start();
	}

	/**
	 * The order request's sign: md5 of the "key=value" pairs in the map's own order, joined by
	 * "&", with the app key appended.
	 */
	public static String md5Sign(Map<String, String> params, String appKey) {
		return EncryptUtils.md5(joinPairs(params, "&", false) + appKey);
	}
}
