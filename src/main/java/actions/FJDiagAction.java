/*
 * An action that also listens for property changes and implements Loggable. Each of its methods
 * has an empty body or returns null, so triggering it or sending it property changes does nothing.
 */
package actions;

import com.zaldaza.lib.gui.actions.FJAction;
import com.zaldaza.lib.logging.Loggable;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class FJDiagAction extends FJAction implements PropertyChangeListener, Loggable
{
	private static final long serialVersionUID = 1L;
	
	@Override
	public String getLoggableType() {
	return null;
	}
		
	@Override
	public String getLoggableCommand() {
	return null;
	}
		
	@Override
	public String getLoggableExtraInfo() {
	return null;
	}

	@Override
	public void doAction(ActionEvent e) {
		
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		
	}
}
