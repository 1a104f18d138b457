package actions;

import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.actions.FJAction;
import com.zaldaza.lib.i18n.DictKey;

import zendaRia.DiagDialog;

import java.awt.event.ActionEvent;

public class CommanJoAction extends FJAction {
	
	

	private static final long serialVersionUID = 1L;

	DictKey actionKey;
	
	public CommanJoAction(DiagDialog cmd, DictKey key)
	{
		this.actionKey = key;
	}
	
	public CommanJoAction(FJDiagCommand run, DiagDialog myDiggy){
		
	}

	@Override
	public void doAction(ActionEvent e) {
		// Only button clicks are handled; events from any other source return without doing
		// anything.
		if( !(e.getSource() instanceof FJButton) ) return;

		// The command is compared against each FJDiagCommand in turn, and a command matching none
		// of these falls through with no effect.
		if (FJDiagCommand.RUN.match(getActionCmd())){
             
		}
		else if (FJDiagCommand.COPY.match(getActionCmd())){
			
		}
		else if (FJDiagCommand.SAVE.match(getActionCmd())){
			
		}
		else if (FJDiagCommand.SCHEDULE.match(getActionCmd())){
			
		}
		else if (FJDiagCommand.CANCEL.match(getActionCmd())){
			
		}
	}

}
