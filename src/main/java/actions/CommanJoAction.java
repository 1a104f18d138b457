/*
 * Handles the buttons of a CommanJoPanel. It finds the panel from the button that fired, reads its
 * argument array, and branches on the action command to run, copy, save, schedule or cancel. RUN
 * and the scheduled timer task both go through the static run helper. The panel's scheduled Timer
 * is shared state: scheduling replaces any earlier timer, and cancelling stops it before the
 * window closes.
 */
package actions;

import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.actions.FJAction;
import com.zaldaza.lib.i18n.DictKey;
import com.zaldaza.lib.util.FJCommandLineUtil;

import zendaRia.CommanJoPanel;
import zendaRia.DiagDialog;
import zendaRia.FileSystemUtilities;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

public class CommanJoAction extends FJAction {
	
	

	private static final long serialVersionUID = 1L;

	DictKey actionKey;
	
	public CommanJoAction(DiagDialog dDiggy, DictKey key)
	{
		this.actionKey = key;
	}
	
	public CommanJoAction(FJDiagCommand command, DiagDialog myDiggy){
		
	}

	@Override
	public void doAction(ActionEvent e) {
		if( !(e.getSource() instanceof FJButton) ) return;

		// the panel that holds the button, and its command line
		final CommanJoPanel panel = (CommanJoPanel) SwingUtilities.getAncestorOfClass(CommanJoPanel.class, (Component) e.getSource());
		final String[] args = panel.getArgs();
		// Arguments are joined with single spaces and no quoting, so {"a.exe", "b.wsp"} becomes
		// "a.exe b.wsp". Only COPY and SAVE use this string.
		String commandLine = String.join(" ", args);

		if (FJDiagCommand.RUN.match(getActionCmd())){
			run(panel, args);
		}
		else if (FJDiagCommand.COPY.match(getActionCmd())){
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(commandLine), null);
			panel.status.setText("Copied the command line.");
		}
		else if (FJDiagCommand.SAVE.match(getActionCmd())){
			try {
				FileSystemUtilities.writeStringBufferToFile(new StringBuffer(commandLine),
						FileSystemUtilities.userDesktop.toString(), "commanjo.txt");
				panel.status.setText("Saved to " + FileSystemUtilities.userDesktop + File.separator + "commanjo.txt");
			} catch (IOException ex) {
				panel.status.setText("Could not save: " + ex.getMessage());
			}
		}
		else if (FJDiagCommand.SCHEDULE.match(getActionCmd())){
			LocalTime time;
			try {
				// The time must be 24-hour "HH:mm", such as "07:30", after trimming. "7:30" fails
				// the pattern and returns early, which leaves any earlier schedule in place.
				time = LocalTime.parse(panel.timeField.getText().trim(), DateTimeFormatter.ofPattern("HH:mm"));
			} catch (DateTimeParseException ex) {
				panel.status.setText("Not a time (HH:mm): " + panel.timeField.getText());
				return;
			}
			// today at that time, or tomorrow when it has passed
			LocalDateTime when = LocalDate.now().atTime(time);
			// At 14:00, entering "09:15" gives today at 09:15, which is not after now, so it
			// becomes tomorrow at 09:15. Entering the current minute also rolls over, because its
			// seconds are zero.
			if (!when.isAfter(LocalDateTime.now())) {
				when = when.plusDays(1);
			}
			// Cancelling the previous Timer discards its pending task, so a panel keeps at most
			// one scheduled run.
			if (panel.scheduled != null) {
				panel.scheduled.cancel();
			}
			panel.scheduled = new Timer("CommanJo");
			panel.scheduled.schedule(new TimerTask() {
				public void run() {
					// This runs on the timer's thread, not the Swing event thread, using the args
					// captured when the button was pressed.
					CommanJoAction.run(panel, args);
				}
			}, Date.from(when.atZone(ZoneId.systemDefault()).toInstant()));
			panel.status.setText("Scheduled for " + when.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		}
		else if (FJDiagCommand.CANCEL.match(getActionCmd())){
			if (panel.scheduled != null) {
				panel.scheduled.cancel();
			}
			SwingUtilities.getWindowAncestor(panel).dispose();
		}
	}

	/**
	 * Runs the command line as FJInfoBox.drop does, and only when at least one workspace follows
	 * the executable.
	 */
	static void run(CommanJoPanel panel, String[] args) {
		// Only the argument count is checked, not the file extension.
		if (args.length < 2) {
			panel.status.setText("Add a workspace (.wsp) below the executable.");
			return;
		}
		try {
			// Any exception from launching is reported in the status label instead of propagating
			// to the caller.
			new FJCommandLineUtil().executeFlowJoCommandLine(args, "CommanJo", false);
			panel.status.setText("Started " + args[0]);
		} catch (Exception ex) {
			panel.status.setText("Could not run: " + ex.getMessage());
		}
	}

}
