/*
 * Builds and runs the main diagnostic window. initUI makes a tabbed pane: an Overview tab with
 * welcome labels, a draggable prefs label and one FJInfoBox per path in app.fjPaths, and a Console
 * tab. Below it sit three indicator labels that a timer-driven SimplePingTask refreshes every
 * second. DiagCallback is the channel other code uses to write to this window: it routes "engine"
 * text to the console and "fls" pass/fail colors to the shared status label. The window also
 * accepts dropped prefs files and lets the current prefs file be dragged out. Closing it writes a
 * report of the console to the desktop and exits the JVM.
 */
package zendaRia;

import com.bric.swing.TransitionTabbedPane;
import com.zaldaza.lib.file.FileUtil;
import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.FJFrame;
import com.zaldaza.lib.gui.HBox;
import com.zaldaza.lib.gui.IconUtil;
import com.zaldaza.lib.gui.SoundUtil;
import com.zaldaza.lib.gui.VBox;

import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DiagDialog extends FJFrame implements
	DropTargetListener, DragSourceListener, DragGestureListener {
	private static final long serialVersionUID = 1L;
	static FJButton moveUserPrefs;
	static FJButton moveSystemPrefs;
	static FJButton runCLI;
	/**
	 * Shown beside testLabel on the Console tab; the handler reacts to the action command "test".
	 */
	static FJButton test;
	static Font myFont = new Font("Courier", Font.BOLD, 10);
	/**
	 * Static, so every dialog instance shares this one label; DiagCallback.statusChanged is the
	 * only code here that changes it.
	 */
	public static JLabel status = new JLabel("Not checked.");
	/**
	 * Maps each probed URL string to its indicator label; SimplePingTask receives this map to
	 * update the labels.
	 */
	TreeMap<String, JLabel> map = new TreeMap<String, JLabel>();

	public DiagCallback getConsoleCallback() {
		return callback;
	}

	/**
	 * getConsoleCallback returns this instance, but pushAntTest and the test button create new
	 * DiagCallbacks. Because DiagCallback is an inner class, those also write to this dialog.
	 */
	private final DiagCallback callback = new DiagCallback();
	private final Handler handler = new Handler();
	/**
	 * Provides fjPaths, myProxy and the version text; initUI reads fjPaths, so the app must have
	 * filled it first.
	 */
	final DiagApplication app;

	public DiagDialog(DiagApplication app) {
		this.app = app;
	}

	ConsoleTextArea cliConsole = new ConsoleTextArea(Color.green);

	// engine console
	ConsoleTextArea engineConsole = new ConsoleTextArea(Color.green);

	TransitionTabbedPane panels;
	String dongleName;
	String donglePath;
	/**
	 * Read once when the class loads and lowercased, so any checks against it should use lowercase
	 * text.
	 */
	static String osName = System.getProperty("os.name").toLowerCase();

	public JLabel OS_name;
	public JLabel fj_path;
	public JLabel fjFiles;
	public JLabel prefsFileExists;
	public JLabel prefsFileXMLCheck;
	public JLabel actionLogCheck;
	public JLabel prefsDragLabel;
	public JLabel imageLabel;
	public JLabel testLabel;
	public JLabel runLabel;
	public JLabel runLabel2;
	public JLabel prefsFile;
	public static JLabel nist_url;
	public JLabel flowjo_url;
	public JLabel offsite_url;
	public VBox overviewBox;
	public VBox prefsDraggableBox;

	// labels
	private final JLabel introLabel = new JLabel("Welcome to FlowJo Diagnostic Tool");
	private final JLabel javaVersion = new JLabel("Running in Java v. " + System.getProperty("java.version"));

	/**
	 * Static and replaced on every initUI call; getActionManager returns null before the first
	 * call.
	 */
	private static DiagActionManager fActionManager;

	public static DiagActionManager getActionManager() {
		return fActionManager;
	}

	/**
	 * Builds the whole window. Call it once, after app.fjPaths is filled; each call also starts
	 * another ping Timer.
	 */
	public void initUI(boolean skipToCommanJo) throws FileNotFoundException,
			IOException {
	fActionManager = new DiagActionManager(this);
		// testButton
		runCLI = new FJButton("run FJ commandline tests");
		runCLI.addActionListener(handler);
		test = new FJButton("test");
		test.addActionListener(handler);
		// move prefs to desktop file
		moveUserPrefs = new FJButton("Move 2 Files to Desktop");
		moveUserPrefs.addActionListener(handler);
		// move prefs to desktop file
		moveSystemPrefs = new FJButton("Move 1 File to Desktop");
		moveSystemPrefs.addActionListener(handler);
		// window stuff
		Container contentPane = this.getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		// Closing the window goes to Handler.windowClosing, which writes the report and exits.
		this.addWindowListener(this.handler);
		// a prefs file dropped on the window is moved into place (drop)
		new DropTarget(this, this);
		// setTitle
		this.setTitle(app.getVersionDisplayString());
		// set up top layout things
		this.setSize(800, 600);
		// Placed after setSize so the window is centered using its 800x600 size.
		this.setLocationRelativeTo(null); // center in screen
		HBox topBox = new HBox();
		HBox textAreaBox = new HBox();
		this.add(topBox);
		this.add(Box.createRigidArea(new Dimension(0, 30)));
		this.add(textAreaBox);

		// the TT pane
		this.makeTTPane();
		// panels is null until makeTTPane has run, so the order of these two lines matters.
		textAreaBox.add(panels);
		HBox internetBox = new HBox();
		JLabel[] internets = new JLabel[3];
		String[] urlStrings = { "http://product.example/", "http://google.com/",
						"http://blog.product.example/" };
		// Labels and URLs are paired by index; each label starts empty, shows its URL as a
		// tooltip, and is registered in map so the ping task can find it.
		for (int i = 0; i < internets.length; i++) {
			JLabel internet = new JLabel();
			internet.setToolTipText(urlStrings[i]);
			internets[i] = internet;
			this.map.put(urlStrings[i], internets[i]);
		}
		internetBox.add(internets[0],Box.createRigidArea(new Dimension(20, 0)),
				internets[1], Box.createRigidArea(new Dimension(20, 0)),
				internets[2]);
		HBox bottomLabels = new HBox();
		bottomLabels.add();
		this.add(bottomLabels);
		this.add(internetBox);
		// When skipToCommanJo is set the window stays hidden, but the ping timer below still
		// starts.
		this.setVisible(!skipToCommanJo);
		this.updateInternetStatus();
	}

	public void updateInternetStatus() {
		// A new Timer per call, with no initial delay and a 1000 ms period. Its thread is not a
		// daemon, so it keeps the JVM alive, and the close paths end it with System.exit.
		Timer timer = new Timer();
		SimplePingTask internetTask = new SimplePingTask(this.map);
		timer.scheduleAtFixedRate(internetTask, 0, 1000);
	}

	/**
	 * Builds panels and the Overview and Console tabs that initUI adds to the window.
	 */
	private void makeTTPane() throws FileNotFoundException, IOException {
		// tab icon
		Icon icon = IconUtil.leftIconX;
		this.panels = new TransitionTabbedPane(SwingConstants.TOP);
		this.panels.setTransitionDuration(.25f);
		this.runLabel = new JLabel("Try starting ? ");
		this.runLabel2 = new JLabel("Try commandline execution? ");
		this.testLabel = new JLabel("Run FJ Tests");
		this.prefsDragLabel = new JLabel("Prefs File");
		prefsDragLabel.setBorder(BorderFactory.createRaisedBevelBorder());
		prefsDragLabel.addMouseListener(this.handler);
		//drag from prefs file
		DragSource dragSource = DragSource.getDefaultDragSource();
		// A drag that starts on prefsDragLabel calls dragGestureRecognized below.
		dragSource.createDefaultDragGestureRecognizer(prefsDragLabel, DnDConstants.ACTION_COPY_OR_MOVE, this);
		
		// shown on main panel
		HBox testButtonsBox = new HBox(this.testLabel, DiagDialog.test);
		VBox engineScrollBox = new VBox(engineConsole.getMyScrollPane(),
				testButtonsBox);
		VBox leftJlabelVBox = new VBox(new HBox(false, true, this.introLabel),
				new HBox(false, true, this.javaVersion));
		this.prefsDraggableBox = new VBox(new HBox(false, true,
				this.prefsDragLabel));
		this.prefsDraggableBox.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		HBox topBox = new HBox(leftJlabelVBox, this.prefsDraggableBox,
				Box.createHorizontalBox());
		this.overviewBox = new VBox(topBox);
		this.overviewBox.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

		// one info row per FlowJo installation found
		 VBox result=new VBox();
		 HBox topRow = FJInfoBox.topRow();
		 result.add(topRow);
		 // fjPaths is a HashSet, so row order is unspecified; an empty set leaves only the header
		 // row.
		 for(String s : app.fjPaths){
		 FJInfoBox currentBox = new FJInfoBox(s, this);
		 result.add(currentBox);
		 }
		this.overviewBox.add(new HBox(false,true,result));
		
		this.panels.addTab("Overview", icon, this.overviewBox,
				"Welcome to FlowJo Diagnostic");
		this.panels.addTab("Console", icon, engineScrollBox,
				"this checks for engine loading");
	}

	/**
	 * Does the same as pressing the test button: it runs the scripts with the app's proxy and
	 * paths.
	 */
	public void pushAntTest() {
		FileSystemUtilities.runAllDongleAntScripts(app.myProxy, new DiagCallback(),
				app.fjPaths, false);

	}

	/**
	 * Builds a report with a header (tool version and a yyyy-MM-dd:HH-mm-ss timestamp) followed by
	 * the engine console text. It writes the report as fjdiag.txt in userDesktop, then exits with
	 * status 0, so it never returns normally.
	 */
	public void close(Set<String> fjPath, String userDesktop, DiagApplication app) throws IOException {
		StringBuffer buffy = new StringBuffer();
		Date myDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm-ss");
		String myDateString = sdf.format(myDate);
		String eol = System.getProperty("line.separator");
		buffy.append("#############################"+eol);
		buffy.append("#### FJ Diagnostic " + app.getVersion() + " ####" + eol);
		buffy.append("#### " + myDateString + " ####"+ eol);
		buffy.append("#############################" + eol);
		buffy.append(eol);
		// console contents
		buffy
				.append("Main Console" + eol);
		buffy.append(eol);
		buffy.append(this.engineConsole.getText() + eol);	
		buffy.append(eol);
		
		// do the write
		FileSystemUtilities.writeStringBufferToFile(buffy,
				userDesktop, "fjdiag.txt");
		// Exiting also stops the ping Timer thread, which would otherwise keep the JVM running.
		System.exit(0);
	}

	class Handler implements ActionListener, MouseListener, WindowListener {
		public void mousePressed(MouseEvent event) {
			if (event.getSource() == DiagDialog.this.imageLabel) {
				SoundUtil.cowbell();
			}
		}

		public void mouseReleased(MouseEvent event) {

		}

		public void mouseClicked(MouseEvent event) {
			// Only a double click does anything, and only when a prefs file was found; it then
			// opens that file with the platform's default application.
			if (event.getClickCount() == 2 && DiagApplicationInfo.foundPrefs() ) {
				try {
					Desktop.getDesktop().open(new File(DiagApplicationInfo.prefsURI));
				} catch (IOException e) {
					e.printStackTrace();	
				}
			}
		}
		public void mouseEntered(MouseEvent event) {
		}

		public void mouseExited(MouseEvent event) {
		}


		public void actionPerformed(ActionEvent e) {
			// Only the "test" command is handled here; events from other buttons do nothing.
			if (e.getActionCommand().equals("test")) {
				FileSystemUtilities.runAllDongleAntScripts(app.myProxy,
						new DiagCallback(), app.fjPaths, false);
			}

		}

		public void windowClosing(WindowEvent e) {
			try {
				String s = FileSystemUtilities.userDesktop.toString();
				close(app.fjPaths, s, app);
			} catch (IOException e1) {
				e1.printStackTrace();
				// the report could not be written; still end the ping Timer threads
				System.exit(1);
			}
		}

		public void windowOpened(WindowEvent e) {
		}

		public void windowClosed(WindowEvent e) {
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowDeiconified(WindowEvent e) {
		}

		public void windowActivated(WindowEvent e) {
		}

		public void windowDeactivated(WindowEvent e) {
		}
	}

	// callbacks for console output and status changes
	public class DiagCallback implements FileSystemUtilities.StatusCallback {
		public FJFrame getParentFrame() {
			return DiagDialog.this;
		}

		/**
		 * "engine" text is appended to the console and "fls Color" text goes to standard output;
		 * any other context is dropped.
		 */
		public void writeToConsole(String context, String s) {
			if (context.equals("engine"))
				DiagDialog.this.engineConsole.addLine(s);
			if (context.equals("fls Color")) {
				System.out.println("Context : " + context + " Content : " + s);
			}

		}

		public void statusChanged(String context, String s, Color c) {
			// Colors are compared with ==, so only the Color.green and Color.red constants match;
			// an equal new Color(0,255,0) would leave the label unchanged.
			if (context.equals("fls") && c == Color.green) {
				status.setText("Passed");
				status.setForeground(c);
			}

			if (context.equals("fls") && c == Color.red) {
				status.setText("Failed");
				status.setForeground(c);
			}
		}
	}

	// drop target drop method
		public void dragEnter(DropTargetDragEvent dtde) {
			// Accepts every drag entering the window; files are filtered only in drop.
			dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		}

		/**
		 * Each dropped file whose name starts with the fixed prefix (ignoring case) and ends in
		 * ".prefs" (matching case) is renamed onto PrefsVX. A name ending ".PREFS" is skipped.
		 * With several matches each rename targets the same file, and whether renameTo replaces an
		 * existing file depends on the platform.
		 */
		public void drop(DropTargetDropEvent dtde) {
			try {
				dtde.acceptDrop(DnDConstants.ACTION_COPY);
				// Any failure, including a drop that carries no file list, is caught below and
				// only printed.
				List<File> droppedFiles = (List) dtde.getTransferable()
						.getTransferData(DataFlavor.javaFileListFlavor);
				for (File file : droppedFiles) {
					if (file.getName().toLowerCase().startsWith("flowjo")
							&& file.getName().endsWith(".prefs")) {
						// move the dropped prefs file into place
						if (file.renameTo(FileSystemUtilities.PrefsVX)) {
							System.out.println("success!");
						} else {
							System.out.println("could not move " + file + " to " + FileSystemUtilities.PrefsVX);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void dragEnter(DragSourceDragEvent dsde) {
		}

		public void dragOver(DragSourceDragEvent dsde) {
		}

		public void dragOver(DropTargetDragEvent dtde) {
		}

		public void dropActionChanged(DragSourceDragEvent dsde) {
		}

		public void dropActionChanged(DropTargetDragEvent dtde) {
		}

		public void dragExit(DropTargetEvent dte) {
		}

		public void dragExit(DragSourceEvent dse) {
		}

		public void dragDropEnd(DragSourceDropEvent dsde) {
		}

		public void dragGestureRecognized(DragGestureEvent dge) {
			// A drag starts only when a prefs file exists; this dialog is passed as the drag
			// source listener, and its source-side methods are empty.
			if (DiagApplicationInfo.foundPrefs() ){
				File f = new File(DiagApplicationInfo.getPrefsURI());
				FileUtil.FileTransferable ft = new FileUtil.FileTransferable(f);
				dge.startDrag(null, ft,this );
			}
		}


}
