package zendaRia;

import actions.FJDiagActionManager;

/**
 * DiagDialog's action manager: creates the shared actions, so that the install rows' Run and
 * CommanJo buttons get them.
 */
public class DiagActionManager extends FJDiagActionManager {
	final DiagDialog dialog;

	public DiagActionManager(DiagDialog dialog) {
		this.dialog = dialog;
		createActions();
	}
}
