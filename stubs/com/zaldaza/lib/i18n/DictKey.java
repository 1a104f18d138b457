// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.i18n;

/** A text key; this stand-in has no dictionaries, so the key is its own text. */
public class DictKey {
	private final String key;

	public DictKey(String key) {
		this.key = key;
	}

	public String lookup() {
		return key;
	}
}
