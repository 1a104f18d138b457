// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui.swing;

import com.zaldaza.lib.gui.actions.FJAction;

import org.pushingpixels.flamingo.api.common.CommandButtonDisplayState;
import org.pushingpixels.flamingo.api.common.JCommandButton;

/** A flamingo command button in the given display state that runs its action, if any, on click. */
public class FJCommandButton extends JCommandButton {
	private static final long serialVersionUID = 1L;

	public FJCommandButton(FJAction action, CommandButtonDisplayState state) {
		super(null, null);
		setDisplayState(state);
		if (action != null) addActionListener(action);
	}
}
