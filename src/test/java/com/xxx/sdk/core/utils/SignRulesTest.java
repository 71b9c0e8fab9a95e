/*
 * Pins the exact strings the sign and body helpers produce for one three-entry map.
 */
package com.xxx.sdk.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SignRulesTest {

	@Test
	public void signsAndBodiesFollowTheirRules() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5("abc"));

		// Insertion order nonce, body, appid differs from key order appid, body, nonce, so sorted
		// and unsorted outputs differ; the empty body exercises skipEmpty.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("nonce", "n");
		params.put("body", "");
		params.put("appid", "wx");
		assertEquals("appid=wx&nonce=n", GUtils.generateUrlSortedParamString(params, "&", true));
		assertEquals("appid=wx&body=&nonce=n", GUtils.generateUrlSortedParamString(params, "&", false));
		assertEquals("<xml><nonce>n</nonce><body></body><appid>wx</appid></xml>", GUtils.map2Xml(params));
		// the order request's sign keeps the map's own order and appends the key
		assertEquals(EncryptUtils.md5("nonce=n&body=&appid=wxKEY"), GUtils.md5Sign(params, "KEY"));
	}
}
