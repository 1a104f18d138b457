package com.zaldaza.lib.gui.icons;

import org.pushingpixels.flamingo.api.common.icon.EmptyResizableIcon;

/** The CommanJo button's icon: a blank placeholder, the art is missing. */
public class CommanJo_icon_01 extends EmptyResizableIcon {
	public CommanJo_icon_01() {
		super(16);
	}
}
