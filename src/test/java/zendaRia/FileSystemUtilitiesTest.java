/*
 * Runs FileSystemUtilities.main on its fixed folder, created here under a relative c: directory
 * that each test deletes afterwards, and checks how hashToVersion looks up jar hashes.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class FileSystemUtilitiesTest {
	@Test
	public void mainRenumbersTheFilesOfItsFolder() throws Exception {
		// its fixed folder is a relative path off Windows
		File folder = new File("c://users//someuser//desktop//temp2");
		try {
			TestHome.write(new File(folder, "scan.fcs"), "fcs");
			TestHome.write(new File(folder, "notes.txt"), "txt");
			TestHome.write(new File(folder, ".DS_Store"), "kept");
			FileSystemUtilities.main(new String[0]);
			String[] names = folder.list();
			Arrays.sort(names);
			assertEquals(3, names.length);
			assertEquals(".DS_Store", names[0]);
			// Each file is renamed to an index plus its extension in whatever order the folder
			// lists them, so either pairing passes; .DS_Store keeps its name.
			assertTrue(names[1] + " " + names[2], (names[1] + " " + names[2]).matches("0\\.fcs 1\\.txt|0\\.txt 1\\.fcs"));
		} finally {
			FileUtils.deleteDirectory(new File("c:"));
		}
	}

	@Test
	public void mainOverwritesNoFileWhoseNameIsATarget() throws Exception {
		File folder = new File("c://users//someuser//desktop//temp2");
		try {
			// Three of the six names are already targets of the renumbering; each file holds its
			// original name, so the sorted contents show that no file's data was lost to an
			// overwrite.
			for (String name : new String[] { "a.fcs", "b.fcs", "c.fcs", "0.fcs", "1.fcs", "2.fcs" }) {
				TestHome.write(new File(folder, name), name);
			}
			FileSystemUtilities.main(new String[0]);
			List<String> contents = new ArrayList<String>();
			for (File f : folder.listFiles()) {
				contents.add(TestHome.read(f));
			}
			Collections.sort(contents);
			assertEquals(Arrays.asList("0.fcs", "1.fcs", "2.fcs", "a.fcs", "b.fcs", "c.fcs"), contents);
		} finally {
			FileUtils.deleteDirectory(new File("c:"));
		}
	}

	@Test
	public void revisionOfAKnownJarHashComesFromTheVersionMap() {
		// Known jar hashes map to version strings, returned with their case as stored.
		assertEquals("V10.1", FileSystemUtilities.hashToVersion("9947976e44b20a0b1ca862cf9497e6aa"));
		assertEquals("v10.0.3", FileSystemUtilities.hashToVersion("f13b3b2e659640e0417dd21fa27caaa6"));
		assertEquals("unknown", FileSystemUtilities.hashToVersion("00000000000000000000000000000000"));
	}
}
