// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui;

import java.awt.Toolkit;

public class SoundUtil {
	/** A short sound: the system beep stands in for the cowbell sample. */
	public static void cowbell() {
		Toolkit.getDefaultToolkit().beep();
	}
}
