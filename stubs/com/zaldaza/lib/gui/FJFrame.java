// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import javax.swing.JFrame;

public class FJFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public FJFrame() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
}
