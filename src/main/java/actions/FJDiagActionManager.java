/*
 * Holds two static FJDiagAction instances, both created by createActions. Their getters return
 * null until that method runs, and each later call replaces both with new objects. The three
 * template-action getters always return null.
 */
package actions;

import com.zaldaza.lib.gui.actions.AbstractActionManager;
import com.zaldaza.lib.gui.actions.FJAction;

public class FJDiagActionManager extends AbstractActionManager {

	private static FJDiagAction aCommanJo;
	private static FJDiagAction aRunFJ;
	
	public static FJDiagAction getCommanJoAction() {return aCommanJo;}
	public static FJDiagAction getFlowJoAction() {return aRunFJ;}

	@Override
	public FJAction getAddTemplateAction() {
		return null;
	}

	@Override
	public FJAction getDuplicateTemplateAction() {
		return null;
	}

	@Override
	public FJAction getDeleteTemplateAction() {
		return null;
	}

	@Override
	public void createActions() {
	aCommanJo = new FJDiagAction();
	aRunFJ = new FJDiagAction();
	}

}
