package zendaRia;

import actions.CommanJoAction;
import actions.FJDiagCommand;

import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.HBox;
import com.zaldaza.lib.gui.VBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The CommanJo window's panel: the analysis application's command line, one argument a line (the
 * executable first, then the workspace files), and a button for each command that CommanJoAction
 * carries out.
 */
public class CommanJoPanel extends VBox {
	private static final long serialVersionUID = 1L;
	public final JTextArea commandArea = new JTextArea(8, 50);
	public final JTextField timeField = new JTextField(5);
	public final JLabel status = new JLabel("Add the workspace (.wsp) files below the executable.");
	/** The scheduled run, until it is cancelled. */
	public Timer scheduled;

	/** row is the install whose executable starts the command line, or null for an empty one. */
	public CommanJoPanel(FJInfoBox row) {
		if (row != null) {
			commandArea.setText(row.pathToFJ + File.separator + "FlowJo_V10.exe\n");
		}
		HBox buttons = new HBox();
		FJDiagCommand[] commands = { FJDiagCommand.RUN, FJDiagCommand.COPY, FJDiagCommand.SAVE,
				FJDiagCommand.SCHEDULE, FJDiagCommand.CANCEL };
		for (FJDiagCommand command : commands) {
			FJButton button = new FJButton(command.name());
			button.setActionCommand(command.getActionCommand());
			button.addActionListener(new CommanJoAction(command, row == null ? null : row.getDiggy()));
			buttons.add(button);
		}
		add(new JScrollPane(commandArea), new HBox(new JLabel("Schedule at (HH:mm) "), timeField),
				buttons, new HBox(false, true, status));
	}

	/** The command line: the text area's lines that are not blank. */
	public String[] getArgs() {
		List<String> args = new ArrayList<String>();
		for (String line : commandArea.getText().split("\n")) {
			if (!line.trim().isEmpty()) {
				args.add(line.trim());
			}
		}
		return args.toArray(new String[0]);
	}
}
