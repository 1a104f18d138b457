/*
 * Clicks the shared test button with two installs added by hand and expects, for each, a start
 * line in the console followed by that install's engine version.
 */
package zendaRia;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class TestButtonTest {
	@Test
	public void testButtonRunsTheEngineCheckForEachInstall() throws Exception {
		TestHome.start("Linux");
		DiagDialog dialog = TestHome.startProgram();
		// off macOS and Windows no install is looked for: hand two to the program
		File one = TestHome.install(new File(TestHome.home, "one"), "FlowJo.jar", "10.1-engine");
		File two = TestHome.install(new File(TestHome.home, "two"), "FlowJo.jar", "10.1-engine");
		dialog.app.fjPaths.add(one.getPath());
		dialog.app.fjPaths.add(two.getPath());
		TestHome.onEdt(() -> {
			DiagDialog.test.doClick();
			return null;
		});
		// The console is read right after the click returns, so the checks are expected to have
		// written their lines by then.
		String console = TestHome.onEdt(() -> dialog.engineConsole.getText());
		for (File install : new File[] { one, two }) {
			int start = console.indexOf("starting the test for " + install.getPath());
			assertTrue(console, start >= 0 && console.indexOf("Engine Version: 10.1-engine", start) > start);
		}
	}
}
