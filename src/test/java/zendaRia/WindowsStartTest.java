/*
 * Starts the program as on Windows with one install under a folder named C:\Program Files, which
 * elsewhere is a relative folder removed after the class. It checks that the walk finds the
 * install with its jar date, that the text of err_out.txt reaches the console, and that the
 * ipconfig listing and the dashed MAC are shown.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The program started as on Windows: Program Files (here a folder of that name) is walked. */
public class WindowsStartTest {
	static final File PROGRAM_FILES = new File("C:\\Program Files");
	static File install;
	static DiagDialog dialog;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.start("Windows 10");
		install = TestHome.install(new File(PROGRAM_FILES, "FlowJo 10"), "FlowJo.jar", "10.1-engine");
		new File(install, "FlowJo.jar").setLastModified(new SimpleDateFormat("MM/dd/yyyy").parse("05/17/2020").getTime());
		// The error log beside the jar is expected to be copied into the console.
		TestHome.write(new File(install, "err_out.txt"), "engine error: no license found");
		dialog = TestHome.startProgram();
	}

	@AfterClass
	public static void removeProgramFiles() throws Exception {
		FileUtils.deleteDirectory(PROGRAM_FILES);
	}

	@Test
	public void installFoundByTheWalkWithItsDateErrorLogAndNetwork() throws Exception {
		List<FJInfoBox> rows = TestHome.find(dialog.overviewBox, FJInfoBox.class);
		// Exactly one row is expected, holding the absolute path, since the folder was given as a
		// relative name.
		assertEquals(1, rows.size());
		assertEquals(install.getAbsolutePath(), rows.get(0).pathToFJ);
		Set<String> texts = new HashSet<String>();
		for (JLabel l : TestHome.find(rows.get(0), JLabel.class)) texts.add(l.getText());
		assertTrue(texts.toString(), texts.contains("05/17/2020"));
		String console = TestHome.onEdt(() -> dialog.engineConsole.getText());
		assertTrue(console.contains("engine error: no license found"));
		assertTrue(console.contains("\tEthernet adapter Ethernet:"));
		assertTrue(console.contains("\n02-00-00-00-00-2A\n"));
	}
}
