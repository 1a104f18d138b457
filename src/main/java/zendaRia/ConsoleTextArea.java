package zendaRia;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A read-only console in its own scroll pane. addLine appends one line of text.
 */
public class ConsoleTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;
	private final JScrollPane myScrollPane;

	public ConsoleTextArea(Color textColor) {
		setForeground(textColor);
		setEditable(false);
		myScrollPane = new JScrollPane(this);
	}

	public JScrollPane getMyScrollPane() {
		return myScrollPane;
	}

	public void addLine(String line) {
		append(line + "\n");
	}
}
