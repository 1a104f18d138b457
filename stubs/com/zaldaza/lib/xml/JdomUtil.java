// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.xml;

import java.io.File;
import java.io.IOException;

import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class JdomUtil {
	/** Parses an XML file with JDOM and gives its root element. */
	public static SElement read(File f, boolean expandEntities) throws JDOMException, IOException {
		SAXBuilder builder = new SAXBuilder();
		builder.setExpandEntities(expandEntities);
		return new SElement(builder.build(f).getRootElement());
	}
}
