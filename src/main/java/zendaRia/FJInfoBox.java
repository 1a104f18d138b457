/*
 * Builds one row of a diagnostic dialog for a single install directory: its path, engine version,
 * jar date and revision, plus buttons to launch it, open its error log and .lax file, and open a
 * CommanJo panel. The constructor lays the widgets out left to right. It then queues a task on the
 * event thread that runs an ant script for the path and reads the engine version back from the
 * owning dialog's engine console, which is shared by every row. Click handlers open files through
 * Desktop, and dropping .wsp files on the row launches the executable with them as arguments.
 * topRow builds a matching header row.
 */
package zendaRia;

import actions.FJDiagActionManager;

import com.zaldaza.lib.gui.FJButton;
import com.zaldaza.lib.gui.FJFrame;
import com.zaldaza.lib.gui.GuiFactory;
import com.zaldaza.lib.gui.HBox;
import com.zaldaza.lib.gui.VBox;
import com.zaldaza.lib.gui.icons.CommanJo_icon_01;
import com.zaldaza.lib.gui.icons.fjx_icon2013;
import com.zaldaza.lib.gui.swing.FJCommandButton;
import com.zaldaza.lib.gui.swing.SwingUtil;
import com.zaldaza.lib.prefs.HomeEnv;
import com.zaldaza.lib.util.FJCommandLineUtil;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.pushingpixels.flamingo.api.common.CommandButtonDisplayState;

/**
 * The row is its own listener for its buttons, for drops and for mouse events on the path label,
 * so actionPerformed and mouseClicked tell the sources apart by comparing the event source against
 * the fields.
 */
public class FJInfoBox extends HBox
implements ActionListener, DropTargetListener, MouseListener {

    private static final long serialVersionUID = 1L;
    /**
     * Install directory; file names are appended to it after File.separator, and on non-Windows
     * systems it is itself what the run button opens.
     */
    String pathToFJ;
    private final JLabel pathLabel;
    private JLabel engineVersionLabel;
    DefaultTreeCellRenderer renderer;
    private final JLabel dateLabel;
    SimpleDateFormat sdf;
    private final JLabel MD5Label;
    private final FJButton errButton;
    private final FJButton laxButton;
    private JButton engineButton;
    private final FJCommandButton commanJoButton;
    private final FJCommandButton runButton;
    /**
     * Shared by every row and by topRow, so changing it resizes all rows and the header together.
     */
    static int height = 20;
    /**
     * The owning dialog; its engineConsole is written by the constructor and parsed by
     * getEngineVersion.
     */
    private final DiagDialog myDiggy;

    public FJInfoBox(String pathToFJ,
            final DiagDialog dDiggy) throws FileNotFoundException, IOException
    {
        renderer = new DefaultTreeCellRenderer();
        // Month/day/four-digit-year format for the jar date label.
        this.sdf = new SimpleDateFormat("MM/dd/yyyy");
        this.pathToFJ = pathToFJ;
        this.myDiggy = dDiggy;
        String eol = System.getProperty("line.separator");
        // Lists the install in the engine console; getEngineVersion reads the output of the
        // row's own check instead, after doAntProject's "starting the test for <path>" line.
        myDiggy.engineConsole.addLine("Found " + pathToFJ + eol);

        engineVersionLabel = new JLabel();
        engineButton = new JButton();
        GuiFactory.setSizes(engineButton, new Dimension(58, height));
        engineButton.addActionListener(this);
        // Runs the engine script later on the EDT, then reads the engine version it wrote to the console
        SwingUtil.invokeLaterOnEDT(new Runnable() {
            @Override
            public void run() {
                try {
                    // getEngineVersion on the next line sees only what the console holds when it
                    // runs; if no version line for this path is there yet, the tooltip becomes
                    // "not known.".
                    FileSystemUtilities.runOneAntScript(FJInfoBox.this.myDiggy.app.myProxy, FJInfoBox.this.myDiggy.getConsoleCallback(), pathToFJ, false);
                    FJInfoBox.this.engineButton.setToolTipText(FJInfoBox.this.getEngineVersion(pathToFJ, dDiggy));
                    File engineIcon = new File("images/diagnostic_engine.png");

                    try {
                        // With the icon loaded, the version lives only in the button's tooltip and
                        // the label is hidden; if reading fails, the label shows the version text
                        // instead and the button is hidden.
                        BufferedImage image = ImageIO.read(engineIcon);
                        ImageIcon icon = new ImageIcon(image);
                        FJInfoBox.this.engineButton.setIcon(icon);
                        FJInfoBox.this.engineVersionLabel.setVisible(false);
                    } catch (IOException e) {
                        e.printStackTrace();
                        FJInfoBox.this.engineVersionLabel.setText(FJInfoBox.this.engineButton.getToolTipText());
                        FJInfoBox.this.engineVersionLabel.setToolTipText("FlowJo Engine Version");
                        FJInfoBox.this.engineButton.setVisible(false);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // One 8-point font shared by the row's text labels; topRow uses the same size so headers
        // match.
        final Font inFont = new Font("System", Font.PLAIN, 8);
        pathLabel = new JLabel(pathToFJ);
        pathLabel.addMouseListener(this);
        pathLabel.setFont(inFont);
        // 140 pixels wide, the same as the "Path" header in topRow.
        GuiFactory.setSizes(pathLabel, new Dimension(140, height));
        this.add(new VBox(pathLabel));

        // Both the engine button and the version label are added; the queued task later hides one
        // of them.
        if (engineButton != null) {
            this.add(new VBox(engineButton));
        }

        if (engineVersionLabel != null) {
            this.add(new VBox(engineVersionLabel));
        }
        dateLabel = new JLabel();
        // The date of the jar that hashFromFile reads. File.lastModified returns 0 for a missing
        // jar, so the label then shows the epoch day in the local time zone.
        dateLabel.setText(sdf.format(new File(pathToFJ + FileSystemUtilities.pathToJarFile).lastModified()));
        dateLabel.setFont(inFont);
        GuiFactory.setSizes(dateLabel, new Dimension(60, height));
        this.add(new VBox(dateLabel));

        // The file hash is mapped to a version name; only the result "unknown" falls back to the
        // commit number, and if that lookup throws, the label keeps showing "unknown".
        String rawHash = FileSystemUtilities.hashFromFile(pathToFJ);
        String mdfive = FileSystemUtilities.hashToVersion(rawHash);
        if (mdfive.equals("unknown")) {
            try {
                mdfive = FileSystemUtilities.commitNumber(pathToFJ);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MD5Label = new JLabel(mdfive);
        MD5Label.setFont(inFont);
        this.add(new VBox(MD5Label));

        // The button carries the shared action from FJDiagActionManager and also reports to this
        // row, whose actionPerformed opens the install.
        runButton = new FJCommandButton(FJDiagActionManager.getFlowJoAction(), CommandButtonDisplayState.SMALL);
        File iconFile = new File(".");
        System.out.println(iconFile.getAbsolutePath());
        runButton.addActionListener(this);
        runButton.setIcon(new fjx_icon2013());

        this.add(new VBox(runButton));

        errButton = new FJButton();
        errButton.addActionListener(this);
        errButton.setToolTipText("view error log");

        // From here on iconFile points at the text-view image, which the try block below loads
        // once and gives to both the lax and error-log buttons.
        iconFile = new File("images/diagnostic_textview.png");

        this.add(new VBox(errButton));
        // The error log is only loaded into the engine console on Windows
        if (HomeEnv.isWindows() && new File(pathToFJ + File.separator + "err_out.txt").exists()) {
            FileSystemUtilities.updateConsoleWithBuffer(myDiggy.getConsoleCallback(), "engine", FileSystemUtilities.getBufferedTextFile(new File(pathToFJ + File.separator + "err_out.txt")));
        } else {
            // Also reached on non-Windows systems even when err_out.txt exists, so there the
            // button is always disabled.
            errButton.setEnabled(false);
            errButton.setToolTipText("Error log not found.");

        }
        laxButton = new FJButton();
        laxButton.addActionListener(this);
        laxButton.setToolTipText("View .lax file");
        try {
            BufferedImage image = ImageIO.read(iconFile);
            ImageIcon icon = new ImageIcon(image);
            laxButton.setIcon(icon);
            errButton.setIcon(icon);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.add(new VBox(laxButton));
        commanJoButton = new FJCommandButton(FJDiagActionManager.getCommanJoAction(), CommandButtonDisplayState.SMALL);

        commanJoButton.setIcon(new CommanJo_icon_01());

        commanJoButton.addActionListener(this);

        // Border, focus ring and background are turned off so these two buttons show only their
        // icon.
        errButton.setBorderPainted(false);
        errButton.setFocusPainted(false);
        errButton.setContentAreaFilled(false);
        laxButton.setBorderPainted(false);
        laxButton.setFocusPainted(false);
        laxButton.setContentAreaFilled(false);

        this.add(new VBox(commanJoButton));
        // The glue pushes the columns to the left edge; topRow ends with the same glue so headers
        // line up with the rows.
        this.add(Box.createHorizontalGlue());
        // workspaces dropped on the row are run (drop)
        new DropTarget(this, this);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == runButton) {
            File file;
            if (HomeEnv.isWindows()) {
                // On Windows the executable inside the directory is opened; elsewhere the
                // directory path itself is handed to Desktop.open.
                file = new File(pathToFJ + File.separator + "FlowJo_V10.exe");
            } else {
                file = new File(pathToFJ);
            }
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.open(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (event.getSource() == errButton) {
            File file = new File(pathToFJ + File.separator + "err_out.txt");
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.open(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (event.getSource() == laxButton) {
            File file = new File(pathToFJ + File.separator + "FlowJo_V10.lax");
            Desktop desktop = Desktop.getDesktop();

            try {
                desktop.open(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (event.getSource() == commanJoButton) {
            // Each click creates a new frame, and the panel is given this row.
            FJFrame newFrame = new FJFrame();
            CommanJoPanel cjp = new CommanJoPanel(this);
            newFrame.add(cjp);
            newFrame.pack();
            newFrame.setVisible(true);
        }
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void drop(DropTargetDropEvent dtde) {
        // The drop is accepted as a copy before its flavors are checked, so drops without a file
        // list are accepted and then ignored.
        dtde.acceptDrop(DnDConstants.ACTION_COPY);
        Transferable transferable;
        DataFlavor df[] = dtde.getCurrentDataFlavors();
        for (int i = 0; i < df.length; i++) {
            // The file-list flavor is matched by its human-presentable name rather than by
            // comparing with DataFlavor.javaFileListFlavor.
            if (df[i].getHumanPresentableName().equals("application/x-java-file-list")) {
                try {
                    transferable = dtde.getTransferable();
                    List<File> droppedFiles = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                    // The first argument is always the executable; dropped names containing ".wsp"
                    // follow. For example, dropping a.wsp and notes.txt gives two entries and a
                    // launch, while dropping only notes.txt leaves one entry and nothing runs.
                    ArrayList<String> args = new ArrayList<String>();
                    args.add(pathToFJ + File.separator + "FlowJo_V10.exe");
                    for (File wsp : droppedFiles) {
                        if (wsp.getName().contains(".wsp")) {
                            args.add(wsp.getAbsolutePath());
                        }
                    }
                    if (args.size() > 1) {
                        // Copies the argument list into an array in the same order, executable
                        // first.
                        String[] argArray = new String[args.size()];
                        int index = 0;
                        for (String s : args) {
                            argArray[index] = s;
                            index++;
                        }
                        boolean waitForCompletion = false;

                        FJCommandLineUtil clu = new FJCommandLineUtil();
                        clu.executeFlowJoCommandLine(argArray, "CommanJo", waitForCompletion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    /**
     * Exposes the owning dialog to code that holds this row.
     */
    public DiagDialog getDiggy() {
        return myDiggy;
    }

    /**
     * Finds the first line containing "Engine Version:" after the last line that starts this
     * install's check ("starting the test for <path>"), and returns the text after its first
     * colon. It returns "not known." when there is no such line.
     */
    private String getEngineVersion(String pathToFlowJo, DiagDialog dDiggy) {

        // A limit of -1 keeps trailing empty strings, so every console line, blank ones included,
        // is scanned in order.
        String[] console = dDiggy.engineConsole.getText().split("\n", -1);
        boolean relevant = false;
        String version = null;
        for (String s : console) {
            // This test comes before the marker test, so a marker line is never taken as the
            // version. A version is kept only once a marker has been seen, and only the first one
            // after it. For example, "Engine Version: 10.1" yields " 10.1", with the leading space
            // kept.
            if (relevant && version == null && s.contains("Engine Version:")) {
                version = s.split(":", -1)[1];
            }
            // The marker must equal the path string character for character. Each new marker
            // clears the version, so the line after the last run for this path wins.
            if (s.equals("starting the test for " + pathToFlowJo)) {
                relevant = true;
                version = null;
            }

        }
        // With no marker in the console, nothing is ever recorded, so the fallback text is
        // returned.
        if (version != null) {
            return version;
        }
        return "not known.";
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Opens the install directory with the desktop's default handler.
        if (event.getSource() == pathLabel) {
            File file = new File(pathToFJ);
            Desktop desktop = Desktop.getDesktop();
            try {
                desktop.open(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        if (event.getSource() == pathLabel) {
            // Hover colouring marks the path as clickable; mouseExited restores black.
            pathLabel.setForeground(Color.blue);

        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        if (event.getSource() == pathLabel) {
            pathLabel.setForeground(Color.black);

        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Builds a new header row on each call, one 8-point label per column, with widths set to line
     * up with the row widgets built in the constructor.
     */
    public static HBox topRow() {
        HBox returnBox = new HBox();
        JLabel path = new JLabel("Path (click to open)");
        path.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(path, new Dimension(140, height));
        returnBox.add(new VBox(path));
        JLabel engineVersion = new JLabel("engine Ver. :");
        engineVersion.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(engineVersion, new Dimension(60, height));
        returnBox.add(new VBox(engineVersion));
        JLabel dateLabel = new JLabel("created");
        dateLabel.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(dateLabel, new Dimension(60, height));
        returnBox.add(new VBox(dateLabel));
        JLabel mdfive = new JLabel("Revision");
        mdfive.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(mdfive, new Dimension(40, height));
        returnBox.add(new VBox(mdfive));
        JLabel runLabel = new JLabel("Run");
        runLabel.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(runLabel, new Dimension(40, height));
        returnBox.add(new VBox(runLabel));
        JLabel errLabel = new JLabel("Err Log");
        errLabel.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(errLabel, new Dimension(40, height));
        returnBox.add(new VBox(errLabel));
        JLabel laxLabel = new JLabel("Lax file");
        laxLabel.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(laxLabel, new Dimension(40, height));
        returnBox.add(new VBox(laxLabel));
        JLabel commJoLabel = new JLabel("CommanJo");
        commJoLabel.setFont(new Font("System", Font.PLAIN, 8));
        GuiFactory.setSizes(commJoLabel, new Dimension(40, height));
        returnBox.add(new VBox(commJoLabel));
        returnBox.add(Box.createHorizontalGlue());
        return returnBox;
    }

    public void runBenchmark(String prefsFile) {
    }
}
