// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui.actions;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public interface ActionCommand {
	String getActionCommand();

	boolean match(String cmd);

	ResizableIcon getResizableIcon();
}
