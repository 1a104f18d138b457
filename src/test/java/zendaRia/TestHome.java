package zendaRia;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.SwingUtilities;

/**
 * A user's home in a temporary folder, with a prefs file whose proxy is a small HTTP server on
 * this machine: it answers every page with "10.1.0", but a google.com page with 502 (not reached).
 */
class TestHome {
	static File home;
	static HttpServer proxy;

	/** Must run before FileSystemUtilities loads: its folders come from user.home. */
	static void start(String osName) throws IOException {
		home = Files.createTempDirectory("fjhome").toFile();
		new File(home, "Desktop").mkdir();
		System.setProperty("user.home", home.getPath());
		System.setProperty("homeenv.os", osName);
		proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		proxy.createContext("/", exchange -> {
			boolean reached = !exchange.getRequestURI().toString().contains("google.com");
			byte[] body = "10.1.0\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(reached ? 200 : 502, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		proxy.start();
		write(new File(home, "FlowJo10.prefs"), "<FlowJo>\n  <License proxyhost=\"127.0.0.1\" proxyport=\""
				+ proxy.getAddress().getPort() + "\" />\n</FlowJo>\n");
	}

	/**
	 * An install: the jar (Implementation-Version 10.1-test) at jarPath, a CheckEngine.xml that
	 * prints "Engine Version: " and the given version, and an executable that writes its arguments
	 * to ran.txt.
	 */
	static File install(File folder, String jarPath, String engineVersion) throws IOException {
		File jar = new File(folder, jarPath);
		jar.getParentFile().mkdirs();
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "10.1-test");
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		write(new File(folder, "CheckEngine.xml"), "<project default=\"check\"><target name=\"check\">"
				+ "<echo>Engine Version: " + engineVersion + "</echo></target></project>");
		File exe = new File(folder, "FlowJo_V10.exe");
		write(exe, "#!/bin/sh\necho \"$@\" > \"$(dirname \"$0\")/ran.txt\"\n");
		exe.setExecutable(true);
		return folder;
	}

	static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
	}

	/** Starts the program as its main does and waits for its deferred checks to end. */
	static DiagDialog startProgram() throws Exception {
		FlowJoDiagnostic.main(new String[0]);
		DiagDialog dialog = waitFor(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof DiagDialog && f.isShowing()) return (DiagDialog) f;
			}
			return null;
		});
		waitFor(() -> onEdt(() -> dialog.engineConsole.getText().contains("reading file:")) ? true : null);
		return dialog;
	}

	/** Waits for a shown window that holds a CommanJoPanel. */
	static CommanJoPanel shownCommanJoPanel() throws Exception {
		return waitFor(() -> {
			for (Frame f : Frame.getFrames()) {
				List<CommanJoPanel> panels = find(f, CommanJoPanel.class);
				if (f.isShowing() && !panels.isEmpty()) return panels.get(0);
			}
			return null;
		});
	}

	/** Waits up to 30 seconds for a value other than null. */
	static <T> T waitFor(Callable<T> check) throws Exception {
		for (int i = 0; i < 300; i++) {
			T value = check.call();
			if (value != null) return value;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	static <T> T onEdt(Callable<T> call) throws Exception {
		List<T> result = new ArrayList<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get(0);
	}

	/** Every component of that class inside c. */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	/** Drops the files on the target as a file list, as a drag from a file manager does. */
	static void drop(DropTarget target, File... files) throws Exception {
		assertTrue(target.isActive());
		Transferable list = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return Arrays.asList(files);
			}
		};
		DropTargetDropEvent event = new DropTargetDropEvent(target.getDropTargetContext(), new Point(),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			private static final long serialVersionUID = 1L;

			public DataFlavor[] getCurrentDataFlavors() {
				return list.getTransferDataFlavors();
			}

			public Transferable getTransferable() {
				return list;
			}

			public void acceptDrop(int dropAction) {
			}
		};
		onEdt(() -> {
			target.drop(event);
			return null;
		});
	}
}
