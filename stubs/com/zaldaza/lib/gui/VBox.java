// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;

/** Lays its components out down, with optional glue above and below them. */
public class VBox extends Box {
	private static final long serialVersionUID = 1L;

	public VBox(Component... components) {
		this(false, false, components);
	}

	public VBox(boolean glueBefore, boolean glueAfter, Component... components) {
		super(BoxLayout.Y_AXIS);
		if (glueBefore) add(createVerticalGlue());
		add(components);
		if (glueAfter) add(createVerticalGlue());
	}

	public void add(Component... components) {
		for (Component c : components) add(c);
	}
}
