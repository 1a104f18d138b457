// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import java.awt.Dimension;

import javax.swing.JComponent;

public class GuiFactory {
	/** Fixes a component's size: minimum, preferred and maximum all become d. */
	public static void setSizes(JComponent c, Dimension d) {
		c.setMinimumSize(d);
		c.setPreferredSize(d);
		c.setMaximumSize(d);
	}
}
