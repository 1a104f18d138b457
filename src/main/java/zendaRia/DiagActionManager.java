package zendaRia;

import actions.FJDiagActionManager;

/**
 * DiagDialog's action manager: creates the shared actions, so that the install rows' Run and
 * CommanJo buttons get them.
 */
public class DiagActionManager extends FJDiagActionManager {
	public DiagActionManager(DiagDialog dialog) {
		createActions();
	}
}
