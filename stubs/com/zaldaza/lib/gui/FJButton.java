// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import javax.swing.JButton;

public class FJButton extends JButton {
	private static final long serialVersionUID = 1L;

	public FJButton() {
	}

	public FJButton(String text) {
		super(text);
	}
}
