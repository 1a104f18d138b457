/*
 * Starts the program as on macOS in a temporary home with two app bundles holding the jar, on the
 * Desktop and in Downloads, and one bundle without it. The tests, all on the one dialog started
 * here, check one row per bundle with its engine version, jar date and revision, drops of
 * workspaces and prefs files, the deferred console checks, the internet labels answered by the
 * local proxy, and the CommanJo button.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import actions.FJDiagActionManager;

import com.zaldaza.lib.gui.icons.CommanJo_icon_01;
import com.zaldaza.lib.gui.swing.FJCommandButton;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** The program started as on macOS, with installs in Desktop and Downloads. */
public class MacStartTest {
	static final String JAR = "Contents/Resources/Java/FlowJo.jar";
	static File desktopApp;
	static File downloadsApp;
	static DiagDialog dialog;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.start("Mac OS X");
		desktopApp = TestHome.install(new File(TestHome.home, "Desktop/A.app"), JAR, "10.1-engine");
		downloadsApp = TestHome.install(new File(TestHome.home, "Downloads/B.app"), JAR, "3.9-engine");
		SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
		new File(desktopApp, JAR).setLastModified(day.parse("05/17/2020").getTime());
		new File(downloadsApp, JAR).setLastModified(day.parse("11/02/2021").getTime());
		// A bundle without the jar must get no row.
		new File(TestHome.home, "Desktop/NoJar.app").mkdirs();
		dialog = TestHome.startProgram();
	}

	/**
	 * Throwing rather than returning null makes a missing row fail with its path named.
	 */
	static FJInfoBox row(File install) {
		for (FJInfoBox row : TestHome.find(dialog.overviewBox, FJInfoBox.class)) {
			if (row.pathToFJ.equals(install.getPath())) return row;
		}
		throw new AssertionError("no row for " + install);
	}

	@Test
	public void startReadsTheProxyAndVersionThenOpensTheMainWindow() throws Exception {
		// The proxy host comes from the prefs file TestHome writes, and the current version is
		// what the local proxy answers to every page.
		assertEquals("127.0.0.1", dialog.app.myProxy.getHost());
		assertEquals("10.1.0", dialog.app.currentFJversion);
		assertEquals(dialog.app.getVersionDisplayString(), dialog.getTitle());
		assertEquals("Overview", dialog.panels.getTitleAt(0));
		assertEquals("Console", dialog.panels.getTitleAt(1));
	}

	@Test
	public void bundlesHoldingTheJarGetOneRowEach() {
		Set<String> rows = new HashSet<String>();
		for (FJInfoBox row : TestHome.find(dialog.overviewBox, FJInfoBox.class)) rows.add(row.pathToFJ);
		assertEquals(new HashSet<String>(Arrays.asList(desktopApp.getPath(), downloadsApp.getPath())), rows);
	}

	/** The row's button tooltips and label texts. */
	static Set<String> shown(FJInfoBox row) {
		Set<String> shown = new HashSet<String>();
		for (JButton b : TestHome.find(row, JButton.class)) shown.add(b.getToolTipText());
		for (JLabel l : TestHome.find(row, JLabel.class)) shown.add(l.getText());
		return shown;
	}

	@Test
	public void eachRowShowsItsOwnEngineVersionJarDateAndRevisionAndHover() throws Exception {
		Set<String> a = shown(row(desktopApp));
		// The engine version label starts with a space, and the revision 10.1-test is the jar
		// manifest's Implementation-Version, the same in both bundles.
		assertTrue(a.toString(), a.containsAll(Arrays.asList(" 10.1-engine", "05/17/2020", "10.1-test")));
		Set<String> b = shown(row(downloadsApp));
		assertTrue(b.toString(), b.containsAll(Arrays.asList(" 3.9-engine", "11/02/2021", "10.1-test")));
		JLabel path = null;
		for (JLabel l : TestHome.find(row(desktopApp), JLabel.class)) {
			if (desktopApp.getPath().equals(l.getText())) path = l;
		}
		JLabel label = path;
		TestHome.onEdt(() -> {
			// A synthetic mouse-entered event on the path label, sent on the event thread, is
			// expected to turn its text blue.
			label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			return null;
		});
		assertEquals(Color.blue, path.getForeground());
	}

	@Test
	public void workspacesDroppedOnARowAreRunWithItsExecutable() throws Exception {
		File wsp = new File(TestHome.home, "exp 1.wsp");
		File notes = new File(TestHome.home, "notes.txt");
		TestHome.write(wsp, "<Workspace/>");
		TestHome.write(notes, "notes");
		// Only the workspace is expected to reach the executable, so ran.txt holds just its
		// absolute path, space in the name included.
		TestHome.drop(row(downloadsApp).getDropTarget(), wsp, notes);
		File ran = new File(downloadsApp, "ran.txt");
		assertEquals(wsp.getAbsolutePath(), TestHome.waitFor(() -> ran.length() > 0 ? TestHome.read(ran) : null));
	}

	@Test
	public void deferredChecksPutTheNetworkAndThePrefsFileInTheConsole() throws Exception {
		String console = TestHome.onEdt(() -> dialog.engineConsole.getText());
		// These lines come from the fixed ifconfig listing; the not-connected message must be
		// absent because the proxy from the prefs file answers.
		assertTrue(console.contains("\ten0: flags=8863"));
		assertTrue(console.contains("\n02:00:00:00:00:2a\n"));
		assertFalse(console.contains("not look like we're connected"));
		assertTrue(console.contains("reading file: " + FileSystemUtilities.PrefsVX.getAbsolutePath()));
		assertTrue(console.contains("<License proxyhost=\"127.0.0.1\""));
		// the prefs label opens and drags out this file
		assertTrue(DiagApplicationInfo.foundPrefs());
		assertEquals(FileSystemUtilities.PrefsVX.getAbsolutePath(), DiagApplicationInfo.getPrefsURI());
	}

	@Test
	public void prefsFileDroppedOnTheWindowIsMovedIntoPlace() throws Exception {
		File dropped = new File(TestHome.home, "Documents/FlowJo10 copy.prefs");
		File other = new File(TestHome.home, "Documents/other.prefs");
		TestHome.write(dropped, "<FlowJo><Dropped /></FlowJo>");
		TestHome.write(other, "<Other />");
		// Only one of the two dropped prefs files is expected to replace PrefsVX and leave its
		// place; the other stays where it was.
		TestHome.drop(dialog.getDropTarget(), other, dropped);
		assertEquals("<FlowJo><Dropped /></FlowJo>", TestHome.read(FileSystemUtilities.PrefsVX));
		assertFalse(dropped.exists());
		assertTrue(other.exists());
	}

	@Test
	public void internetLabelsShowEachSecondWhichUrlsAnswered() throws Exception {
		JLabel product = dialog.map.get("http://product.example/");
		// The labels start empty until the ping task's first run fills them, so the text is polled
		// on the event thread.
		TestHome.waitFor(() -> TestHome.onEdt(() -> product.getText().isEmpty() ? null : true));
		assertEquals("product.example", product.getText());
		assertEquals(Color.green, product.getForeground());
		assertEquals("google.com", dialog.map.get("http://google.com/").getText());
		// The local proxy answers google.com pages with 502, which the ping counts as no answer,
		// so that label turns red.
		assertEquals(Color.red, dialog.map.get("http://google.com/").getForeground());
	}

	@Test
	public void commanJoButtonOpensThePanelWithTheRowsExecutable() throws Exception {
		assertNotNull(FJDiagActionManager.getCommanJoAction());
		// The CommanJo button is told from the row's other command buttons by its icon class, and
		// the shared action must be among its listeners before the click.
		for (FJCommandButton b : TestHome.find(row(desktopApp), FJCommandButton.class)) {
			if (b.getIcon() instanceof CommanJo_icon_01) {
				assertTrue(Arrays.asList(b.getListeners(ActionListener.class)).contains(FJDiagActionManager.getCommanJoAction()));
				TestHome.onEdt(() -> {
					b.doActionClick();
					return null;
				});
			}
		}
		CommanJoPanel panel = TestHome.shownCommanJoPanel();
		assertEquals(Arrays.asList(desktopApp.getPath() + "/FlowJo_V10.exe"), Arrays.asList(panel.getArgs()));
	}
}
