// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.xml;

import org.jdom2.Element;

/** An XML element read by JdomUtil. */
public class SElement {
	private final Element element;

	SElement(Element element) {
		this.element = element;
	}

	/** The first child of that name, or null when there is none. */
	public SElement getChild(String name) {
		Element child = element.getChild(name);
		return child == null ? null : new SElement(child);
	}

	/** The attribute's value, or null when it is absent. */
	public String getString(String attribute) {
		return element.getAttributeValue(attribute);
	}
}
