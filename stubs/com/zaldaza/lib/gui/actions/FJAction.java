// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** An action that keeps the command of the event it handles for getActionCmd(). */
public abstract class FJAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private String actionCmd;

	@Override
	public void actionPerformed(ActionEvent e) {
		actionCmd = e.getActionCommand();
		doAction(e);
	}

	public String getActionCmd() {
		return actionCmd;
	}

	public abstract void doAction(ActionEvent e);
}
