// Stand-in for com.bric.swing (not served by any registry): a plain tabbed pane, no animation.
package com.bric.swing;

import javax.swing.JTabbedPane;

public class TransitionTabbedPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	public TransitionTabbedPane(int tabPlacement) {
		super(tabPlacement);
	}

	/** Nothing to set: this stand-in switches tabs without a transition. */
	public void setTransitionDuration(float seconds) {
	}
}
