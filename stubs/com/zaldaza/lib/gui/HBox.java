// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;

/** Lays its components out across, with optional glue before and after them. */
public class HBox extends Box {
	private static final long serialVersionUID = 1L;

	public HBox(Component... components) {
		this(false, false, components);
	}

	public HBox(boolean glueBefore, boolean glueAfter, Component... components) {
		super(BoxLayout.X_AXIS);
		if (glueBefore) add(createHorizontalGlue());
		add(components);
		if (glueAfter) add(createHorizontalGlue());
	}

	public void add(Component... components) {
		for (Component c : components) add(c);
	}
}
