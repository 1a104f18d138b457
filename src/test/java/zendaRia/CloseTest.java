/*
 * Closes the main window as a user would and expects the program to ask for exactly one exit, with
 * status 0, after writing the report, with its banner, main console and network check, to
 * Desktop/fjdiag.txt in the temporary home.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class CloseTest {
	@Test
	public void closingWritesTheReportToTheDesktopAndExits() throws Exception {
		TestHome.start("Mac OS X");
		DiagDialog dialog = TestHome.startProgram();
		List<Integer> exits = new ArrayList<Integer>();
		// Every permission passes, so the manager can be removed again in the finally block, but
		// each exit status is recorded and then refused, so that System.exit cannot end the test
		// run.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit kept from ending the test");
			}
		});
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					// The refused exit surfaces as a SecurityException inside the close handling
					// on the event thread; catching it here lets invokeAndWait return.
					dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
				} catch (SecurityException exit) {
				}
			});
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(Arrays.asList(0), exits);
		String report = TestHome.read(new File(TestHome.home, "Desktop/fjdiag.txt"));
		assertTrue(report.startsWith("#############################"));
		assertTrue(report.contains("#### FJ Diagnostic 0.03a ####"));
		assertTrue(report.contains("Main Console"));
		assertTrue(report.contains("beginning network check"));
	}
}
