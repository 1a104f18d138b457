/*
 * Starts the program with the skipToCommanJo argument, as on Linux, in a temporary home with one
 * install whose executable is a shell script that writes its arguments to ran.txt, then drives the
 * CommanJo panel's buttons. The tests share that one panel and each sets the command text before
 * clicking, so argsAtStart is read once, before any test changes the text.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import actions.FJDiagCommand;

import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.FJFrame;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.time.LocalDate;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.BeforeClass;
import org.junit.Test;

/** The CommanJo window, from the skipToCommanJo start, with a script of its own as the executable. */
public class CommanJoTest {
	static File install;
	static String exe;
	static File wsp;
	static CommanJoPanel panel;
	static String[] argsAtStart;

	@BeforeClass
	public static void startWithSkipToCommanJo() throws Exception {
		TestHome.start("Linux");
		install = TestHome.install(new File(TestHome.home, "FlowJo"), "FlowJo.jar", "10.1-engine");
		exe = new File(install, "FlowJo_V10.exe").getPath();
		wsp = new File(TestHome.home, "exp.wsp");
		TestHome.write(wsp, "<Workspace/>");
		FlowJoDiagnostic.main(new String[] { "skipToCommanJo" });
		panel = TestHome.shownCommanJoPanel();
		argsAtStart = panel.getArgs();
	}

	/**
	 * The text is set and the matching button clicked in one event-thread call, so the action
	 * reads the new lines; getArgs drops blank lines, which is why a command text with an empty
	 * middle line still gives two arguments.
	 */
	static void click(CommanJoPanel p, FJDiagCommand command, String commandLine) throws Exception {
		TestHome.onEdt(() -> {
			p.commandArea.setText(commandLine);
			for (FJButton b : TestHome.find(p, FJButton.class)) {
				if (b.getActionCommand().equals(command.getActionCommand())) b.doClick();
			}
			return null;
		});
	}

	@Test
	public void skipToCommanJoOpensOnlyAnEmptyPanel() throws Exception {
		assertEquals(0, argsAtStart.length);
		for (Frame f : Frame.getFrames()) assertFalse(f instanceof DiagDialog && f.isShowing());
	}

	@Test
	public void runNeedsAWorkspaceAfterTheExecutable() throws Exception {
		File ran = new File(install, "ran.txt");
		// With only the executable the run must be refused; the one-second sleep gives a wrongly
		// started script time to write ran.txt before its absence is checked.
		click(panel, FJDiagCommand.RUN, exe + "\n");
		assertEquals("Add a workspace (.wsp) below the executable.", panel.status.getText());
		Thread.sleep(1000);
		assertFalse(ran.exists());
		click(panel, FJDiagCommand.RUN, exe + "\n" + wsp + "\n");
		// The script writes all its arguments to ran.txt, which here is only the workspace path,
		// and waitFor polls until the file is no longer empty.
		assertEquals(wsp.getPath(), TestHome.waitFor(() -> ran.length() > 0 ? TestHome.read(ran) : null));
		assertEquals("Started " + exe, panel.status.getText());
	}

	@Test
	public void copyPutsTheCommandLineOnTheClipboard() throws Exception {
		// The copied text joins the non-blank lines with single spaces.
		click(panel, FJDiagCommand.COPY, exe + "\n\n" + wsp);
		assertEquals(exe + " " + wsp, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void saveWritesCommanJoTxtOnTheDesktop() throws Exception {
		click(panel, FJDiagCommand.SAVE, exe + "\n" + wsp);
		assertEquals(exe + " " + wsp, TestHome.read(new File(TestHome.home, "Desktop/commanjo.txt")));
	}

	@Test
	public void scheduleTakesTheNextSuchTimeAndRefusesOtherText() throws Exception {
		panel.timeField.setText("7pm");
		click(panel, FJDiagCommand.SCHEDULE, exe + "\n" + wsp);
		assertEquals("Not a time (HH:mm): 7pm", panel.status.getText());
		assertNull(panel.scheduled);
		panel.timeField.setText("00:00");
		// Midnight today has already passed, so the expected status names midnight of the next
		// day.
		click(panel, FJDiagCommand.SCHEDULE, exe + "\n" + wsp);
		assertEquals("Scheduled for " + LocalDate.now().plusDays(1) + " 00:00", panel.status.getText());
	}

	@Test
	public void cancelDropsTheScheduledRunAndClosesTheWindow() throws Exception {
		FJFrame frame = new FJFrame();
		CommanJoPanel own = TestHome.onEdt(() -> {
			// A panel of its own, with no install row, so that cancelling closes this frame and
			// not the window the other tests share.
			CommanJoPanel p = new CommanJoPanel(null);
			frame.add(p);
			frame.pack();
			frame.setVisible(true);
			return p;
		});
		own.timeField.setText("00:00");
		click(own, FJDiagCommand.SCHEDULE, exe + "\n" + wsp);
		Timer scheduled = own.scheduled;
		click(own, FJDiagCommand.CANCEL, exe + "\n" + wsp);
		assertFalse(frame.isDisplayable());
		// Timer.schedule throws IllegalStateException once the timer is cancelled, so scheduling
		// on the kept timer proves the cancel reached it.
		try {
			scheduled.schedule(new TimerTask() {
				public void run() {
				}
			}, 1000);
			throw new AssertionError("the scheduled run was not cancelled");
		} catch (IllegalStateException cancelled) {
			assertTrue(cancelled.getMessage().contains("cancelled"));
		}
	}
}
