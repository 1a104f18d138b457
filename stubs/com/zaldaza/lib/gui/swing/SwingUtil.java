// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui.swing;

import javax.swing.SwingUtilities;

public class SwingUtil {
	public static void invokeLaterOnEDT(Runnable r) {
		SwingUtilities.invokeLater(r);
	}
}
