/*
 * Lists the action commands that the dialog buttons carry, each tied to a string key, with RUN and
 * COMMANJO also carrying an icon. CommanJoAction picks its branch by testing these constants
 * against the event's action command.
 */
package actions;

import com.zaldaza.lib.gui.actions.ActionCommand;
import com.zaldaza.lib.gui.icons.CommanJo_icon_01;
import com.zaldaza.lib.gui.icons.fjx_icon2013;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public enum FJDiagCommand implements ActionCommand {

	CLEAR("pwiz.commanjo.clear"), 
	COPY("pwiz.commanjo.copy"),
	SAVE("pwiz.commanjo.save"),
	SCHEDULE("pwiz.commanjo.schedule"),
	RUN("flowjo", new fjx_icon2013()),
	CANCEL("pwiz.commanjo.cancel"),
	SAVECSV("pwiz.finalizepanel.savecsv"),
	COMMANJO("commanjo", new CommanJo_icon_01());
	
	private final String actionCommand;
	private final ResizableIcon icon;

	private FJDiagCommand(String command)
	{
		actionCommand = command;
		icon = null;
	}

	private FJDiagCommand(String command, ResizableIcon icon) {
		actionCommand = command;
		this.icon = icon;
	}

	@Override
	public String getActionCommand() {
		return actionCommand;
	}

	@Override
	public boolean match(String cmd) {
		// The comparison is exact and case-sensitive, and a null cmd gives false.
		return actionCommand.equals(cmd);
	}

	/**
	 * This returns null for the constants constructed without an icon.
	 */
	@Override
	public ResizableIcon getResizableIcon() {
		return icon;
	}

		

}
