// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapUtil {
	/** A map from alternating keys and values: map("k1", "v1", "k2", "v2"). */
	public static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}
}
