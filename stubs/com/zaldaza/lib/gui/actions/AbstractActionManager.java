// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.gui.actions;

public abstract class AbstractActionManager {
	public abstract void createActions();

	public abstract FJAction getAddTemplateAction();

	public abstract FJAction getDuplicateTemplateAction();

	public abstract FJAction getDeleteTemplateAction();
}
