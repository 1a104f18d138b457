/*
 * Finds installed copies of the application and licence volumes, identifies which build a jar is,
 * runs Ant build scripts against install folders, and offers small file helpers: rename, write,
 * copy, open prompt and prefs dump. Install lookups join the install root and pathToJarFile, so
 * commitNumber and hashFromFile read the same jar, and hashToVersion turns hashFromFile's digest
 * into a label through VERSION_MAP. Output for the user goes through a StatusCallback, tagged with
 * CTX_PREFS. flowjoExists fills a set of install paths of the kind runAllDongleAntScripts
 * iterates, and each path goes on to doAntProject. doAntProject also sets a JVM-wide system
 * property, so runs for several installs share that state.
 */
package zendaRia;

import com.zaldaza.lib.collections.MapUtil;
import com.zaldaza.lib.crypto.HashUtil;
import com.zaldaza.lib.file.ExtensionFileFilter;
import com.zaldaza.lib.gui.FJFrame;
import com.zaldaza.lib.i18n.DictKey;
import com.zaldaza.lib.network.ProxyConfig;
import com.zaldaza.lib.prefs.HomeEnv;

import java.awt.Color;
import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import javax.swing.JFrame;
import javax.swing.filechooser.FileSystemView;

import org.apache.commons.io.FileUtils;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Most members are static; isVersionCurrent, listRoots, licenseKeyExists and
 * renamedLicenseFileExists need an instance although none of them reads instance fields.
 */
public class FileSystemUtilities {
	
	// These are things that should only be executed/obtained once in the life of the app
	// Keep them as static members such that they don't get re-made every time.
	// TODO: Handle exceptions that occur as a result of missing files
	public static final File userRoot = new File( System.getProperty( "user.home" ) );
	/**
	 * Built from the user.home property when the class loads; nothing checks that the folder
	 * exists until flowjoExists scans it for .app bundles.
	 */
	public static final File userDesktop = new File( System.getProperty( "user.home" ) + File.separator + "Desktop" );
	public static final File userDownloads = new File( System.getProperty( "user.home" ) + File.separator + "Downloads" );
	public static final File userPrefOne = new File( "/" );
	public static final File userPrefTwo = new File( "/" );
	public static final File systemPrefs = new File( "/" );
	/**
	 * HomeEnv.getInstance() runs during class loading, so it must succeed before any member of
	 * this class can be used; showPrefsFile builds this same path again itself.
	 */
	public static final File PrefsVX = new File(HomeEnv.getInstance().getUserPrefsFolder() +File.separatorChar+ "FlowJo10.prefs");
	/**
	 * Context tag passed to writeToConsole for every console message from this class; it has the
	 * same value as NetworkUtilities.CTX_NETWORK.
	 */
	public static final String CTX_PREFS = "engine"; // TODO: Abstract this elsewhere.



	
	/**
	 * Runs the folder renamer on one fixed local path; any command-line arguments are ignored.
	 */
	public static void main(String[] args) throws IOException {
		serializeFileNamesInFolder(new File("c://users//someuser//desktop//temp2"));
		
	}

	/**
	 * Renames each entry not starting with "." to a running index plus its old extension, e.g.
	 * "scan.fcs" becomes "0.fcs" and "notes.txt" becomes "1.txt", and a name without a dot gets
	 * no extension. Numbering follows listFiles() order, which is not sorted. An entry whose
	 * target name is already taken keeps its name. Does nothing if the argument is not a directory.
	 */
	private static void serializeFileNamesInFolder(File someFolder) {
		// Counts only non-dot entries and still advances when a rename fails, so a skipped entry
		// leaves a gap in the numbering.
		int i = 0;
		if (someFolder.isDirectory()){
			for (File f : someFolder.listFiles()){
				if (!f.getName().startsWith(".")){// escape dirty files like .DS_STORE
					// With limit -1, "archive." splits to ["archive", ""] and gets the extension
					// ".", and "a.b.fcs" keeps only the last part, ".fcs".
					String[] parts = f.getName().split("\\.", -1); // don't ignore trailing null fields
					String extension = parts.length > 1 ? "." + parts[parts.length-1] : "";
					
					String name = someFolder.getAbsolutePath() +File.separator+ String.valueOf(i);
					File target = new File(name + extension);
					// The exists test runs first, so renameTo is never tried onto a taken name; a
					// rename that returns false is reported the same way.
					if (target.exists() || !f.renameTo(target)) {
						System.out.println("not renamed: " + f);
					}
					i++;
				}
			}
			
		}
	}

	/**
	 * Jar location relative to an install root: directly inside the install folder on Windows,
	 * inside the application bundle elsewhere. commitNumber and hashFromFile append this to their
	 * argument, and FJInfoBox to its install path for the date.
	 */
	static String pathToJarFile = HomeEnv.isWindows() ? "/FlowJo.jar" : "/Contents/Resources/Java/FlowJo.jar";
	/**
	 * isVersionCurrent needs an exact, case-sensitive match, so a label in VERSION_MAP spelled
	 * with a lower-case "v" never counts as current.
	 */
	private static String CURRENT_VERSION = "V10.1";
	/**
	 * Entries are listed as a digest followed by its label; the keys have the form hashFromFile
	 * returns, and the values are what hashToVersion hands back.
	 */
	private static Map<String, String> VERSION_MAP = MapUtil.map(
			"43f3e8072c65c1e1bad248bbafd081b2",
			"V10.0.7r2",
			"152f76bdbf7b652e3ff1b5a83b62df90",
			"V10.0.7",
			"a2ae8137e86189d878e62263b2f8d7da",
			"v10.0.6",
			"5260cc15a4f91ad36d24478e0a0318b2",
			"V10.0.6r2",
			"aa5f35d695f0416ff9aad8a6eec06129",
			"v10.0.5",
			"e097feb8fe1141a10ad4231207d65e8e",
			"v10.0.4",
			"f13b3b2e659640e0417dd21fa27caaa6",
			"v10.0.3",
			"df9ae0b8c4ba8bed200a8554ede79c43",
			"V10.0.8r1",
			"2113f16878f8ab0415d86e741510a97b",
			"V10.0.8r2",
			"9947976e44b20a0b1ca862cf9497e6aa",
			"V10.1");
	
	
	/**
	 * Any digest that is not a key in VERSION_MAP yields the lower-case string "unknown", never
	 * null.
	 */
	public static String hashToVersion(String inHash) {
		String version = VERSION_MAP.get(inHash);
		if(version == null) {
			return "unknown";
		}
		return version;
	}
	
	/**
	 * String.equals returns false for null, so a null argument is simply reported as not current.
	 */
	public boolean isVersionCurrent(String inV) {
		return CURRENT_VERSION.equals(inV);
	}
	
	/**
	 * Immutable pair of a volume's display name and absolute path, created only by
	 * fjThumbVolumeExists through the package-private constructor.
	 */
	public static class DongleInfo {
		private final String name;
		private final String path;
		DongleInfo(String inName, String inPath) {
			this.name = inName;
			this.path = inPath;
		}
		public String getName() {
			return this.name;
		}
		public String getPath() {
			return this.path;
		}
	}
	
	
	/**
	 * Sink for diagnostic output: writeToConsole takes a context tag such as CTX_PREFS plus text,
	 * and getParentFrame gives doAntProject an owner frame for its file dialog.
	 */
	public interface StatusCallback {
		void statusChanged(String title, String message, Color color);
		FJFrame getParentFrame();
		void writeToConsole(String context, String text);
	}

	
	/**
	 * Returns the first root whose display name starts with "FJTHUMB" or that holds license.key at
	 * its top level, and null when none matches; the order comes from listFiles or listRoots.
	 */
	public static DongleInfo fjThumbVolumeExists() {
		//friendly little timestamp...
		System.out.println(System.nanoTime() + " from dongleinfo");
		File[] roots = null;
		// A /Volumes folder means the mounted volumes are listed there; otherwise the drive roots
		// from File.listRoots are used.
		if (new File("/Volumes").exists()) {
			roots = new File("/Volumes").listFiles();
		}else{
			roots = File.listRoots();
		}
		
		for (int i=0; i<roots.length; i++) {
			FileSystemView view = FileSystemView.getFileSystemView();
			String name = view.getSystemDisplayName(roots[i]);
			if (name.startsWith("FJTHUMB") || new File(roots[i]+File.separator+"license.key").exists()) {
				String dongleName = name;
				String donglePath = roots[i].getAbsolutePath();
				return new DongleInfo(dongleName,donglePath);
	        }
		}
		return null;
    }
	
		

	
	/**
	 * Reads Implementation-Version from the main manifest of the jar under inPath. Returns "0"
	 * when the attribute or the manifest is absent and "Unknown" when the jar cannot be opened or
	 * read. Read errors are printed, not thrown.
	 */
	public static String commitNumber(String inPath) throws IOException {
		String returnString = "Unknown";
		InputStream inst = null;
		try {
			
			inst = new FileInputStream(inPath+pathToJarFile);
			JarInputStream jarStream = new JarInputStream(inst);
			Manifest mf = jarStream.getManifest();
			// A jar without a manifest gets empty Attributes, so getValue returns null and the
			// method falls through to "0".
			Attributes manifestAttributes = mf == null ? new Attributes() : mf.getMainAttributes();
			returnString = manifestAttributes.getValue("Implementation-Version");
			
			if(returnString == null) {
				returnString = "0";
			}
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			// Only the file stream is closed here; an IOException from close is not caught, which
			// is why the method declares throws IOException.
			if (inst != null) {
				inst.close();
			}
		}
		return returnString;
	}
	

	
	/**
	 * Reads the whole jar under inPath into one array and returns HashUtil.file_md5 of it, the key
	 * form VERSION_MAP uses; read errors are printed instead of thrown.
	 */
	public static String hashFromFile(String inPath) {
		
        byte[] b = null;
        try {
            RandomAccessFile f = new RandomAccessFile(inPath+pathToJarFile,"r");
            b = new byte[(int)f.length()];
            f.read(b);
            f.close();
        } catch (Exception e) {
        	System.out.println("Exception in hashFromFile");
            e.printStackTrace();
        }

        return HashUtil.file_md5(b);
		
	}
	
	/**
	 * Populate the set fjPath with *.app directory paths, if there are FlowJo applications present.
	 * @param fjPath
	 * @return
	 */
	public static boolean flowjoExists(Set<String> fjPath) {
		//we'll use this set only for Windows 
		Set<File> appList = new HashSet<File>();
		// On macOS, .app entries from /Applications, the Desktop and Downloads are gathered into
		// one set, so a bundle found twice counts once.
		if(HomeEnv.isMac()) {
			File  osxApplication = new File("/Applications");
			Set<File> fromEverywhere = new HashSet<File>();
			if (osxApplication.exists()){
				for (File f : osxApplication.listFiles()){
					// The test lower-cases the whole absolute path, so "Tool.APP" also matches.
					if (f.getAbsoluteFile().toString().toLowerCase().endsWith(".app")){
						fromEverywhere.add(f);
					}
				}
			}
			
			if (userDesktop.exists()){
				for (File f : userDesktop.listFiles()){
					if (f.getAbsoluteFile().toString().toLowerCase().endsWith(".app")){
						fromEverywhere.add(f);
					}
				}
			}
			
			if (userDownloads.exists()){
				for (File f : userDownloads.listFiles()){
					if (f.getAbsoluteFile().toString().toLowerCase().endsWith(".app")){
						fromEverywhere.add(f);
					}
				}
			}

			//sort the 'good' FlowJo 'os x application bundle' formatted files
			for (File f : fromEverywhere){
				// A bundle counts only if it contains the jar at the macOS value of pathToJarFile.
				File test = new File(f.getAbsolutePath() + "/Contents/Resources/Java/FlowJo.jar");
				if (test.exists()){
					fjPath.add(f.getAbsolutePath());
				}
			}
		}
		// Only one Windows folder is scanned: "C:\Program Files" when it exists, otherwise
		// "C:\Program Files (x86)", never both.
		if (HomeEnv.isWindows()){
			File win32Application = new File("C:\\Program Files (x86)");
			File win64Application = new File("C:\\Program Files");
			
			if(win64Application.exists()) {
				// HomeEnv.isWindows() is true inside this branch, so findFlowjoJar keeps each
				// jar's parent folder as the install path.
				findFlowjoJar(win64Application, userRoot, appList, HomeEnv.isWindows());
			} else if (win32Application.exists()){
				findFlowjoJar(win32Application, userRoot, appList, HomeEnv.isWindows());
			}
			

			for (File applicationFile : appList){
				if (applicationFile.exists()){
					fjPath.add(applicationFile.getAbsolutePath());
				}
			}

		}
		
		// Checks the whole set, so a set the caller passes in already filled gives true even when
		// this call found nothing.
		if (fjPath.size() > 0){
			return true;
		}else{
			return false;
		}
		
	}
	
	
	/**
	 * Walks every file under root recursively and keeps, for each jar whose name matches
	 * case-insensitively, the install folder that holds it. When nothing is found it repeats the
	 * walk under userRoot; exceptions are printed, and appList keeps whatever was added before the
	 * failure.
	 */
	public static void findFlowjoJar (File root, File userRoot, Set<File> appList, boolean isWin) {
		//build the base file target...
		String fileName = "flowjo.jar" ;
		try {

			// With null extensions and recursion on, Commons IO lists every file in the whole tree
			// before any filtering, so a large root such as Program Files takes a while.
			Collection<File> files = FileUtils.listFiles(root, null, true);
		  //TODO buid to only find the target version...
		
			for(Iterator<File> iterator = files.iterator(); iterator.hasNext();) {		
				File file = iterator.next();		
					if(file.getName().toLowerCase().equals(fileName)){
						if(!isWin) {
							String s = file.getPath();
							// On macOS the bundle is the path before "/Contents":
							// ".../X.app/Contents/Resources/Java/<jar>" gives ".../X.app".
							s = s.substring(0, s.indexOf("/Contents"));
							File fjApp = new File(s);
							if(fjApp.exists()) {
								appList.add(fjApp);
							}
						} 	
						if (isWin){
							// On Windows the install folder is the jar's parent: "C:\Program
							// Files\App\<jar>" gives "C:\Program Files\App".
							String s = file.getParent();
							File fjApp = new File(s);
							if(fjApp.exists()) {
								appList.add(fjApp);
							}
						}
					}
				
			}
		
			// Tests the size of the whole set, so when the caller passes a set that already has
			// entries, the home-folder fallback is skipped.
			if (appList.size() == 0){
				System.out.println("did not find any FlowJo installations in " + root.getPath()+" , attempting to scan in "+ userRoot.getName());
				root = userRoot;
				files = FileUtils.listFiles(root, null, true);
				for (Iterator<File> iterator = files.iterator(); iterator.hasNext();) {
					File file = iterator.next();
						if(file.getName().toLowerCase().equals(fileName)){
							if (!isWin){
								String s = file.getPath();
								s = s.substring(0, s.indexOf("/Contents"));
								File fjApp = new File(s);
								if (fjApp.exists()){
									appList.add(fjApp);
								}
							}
							if (isWin){
								String s = file.getParent();
								File fjApp = new File(s);
								if (fjApp.exists()){
									appList.add(fjApp);
								}
							}
						}

				}
			}
		}catch (  Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Writes the buffer as UTF-8 to url plus separator plus fileName, replacing any existing file.
	 * Closing bw flushes it before the underlying stream is closed, which is closed on failure too.
	 */
	public static void writeStringBufferToFile(StringBuffer inBuffy, String url, String fileName) throws IOException {
			FileOutputStream stream = new FileOutputStream(url+File.separatorChar+fileName);
			try {
				// UTF-8 is named outright so the written bytes do not depend on the platform's
				// default charset.
				OutputStreamWriter osw = new OutputStreamWriter(stream, "UTF-8");
				BufferedWriter bw = new BufferedWriter(osw);

				String s = inBuffy.toString();

				bw.write(s);

				bw.close();
				osw.close();
			} finally {
				stream.close();
			}
		
		
	}
	
	/**
	 * Shows a modal AWT file dialog, starting in the working directory when directory is null, and
	 * returns the chosen file or null when the user cancels.
	 */
	public static File askUserOpenFile(JFrame inFrame, DictKey queryTitle,File directory, DictKey inDescription, String... extensions) {
		// ask the user to pick a file
		if (directory == null) {
			directory = new File(".");
		}
		
		FileDialog fd = new FileDialog(inFrame);
		if (queryTitle != null){
			fd.setTitle(queryTitle.lookup());
		}
		fd.setDirectory(directory.getAbsolutePath());
		
		ExtensionFileFilter wspFilter = new ExtensionFileFilter(extensions, inDescription, true);
		fd.setFilenameFilter(wspFilter);
		fd.pack();
		// A null argument centres the dialog on the screen.
		fd.setLocationRelativeTo(null);
		// Blocks here until the user picks a file or closes the dialog.
		fd.setVisible(true);
		String selectedFile = fd.getFile();
		if (selectedFile == null) {
			return null;
		} else {
			// getDirectory is joined straight to the name, so this relies on it ending with a
			// separator.
			return new File(fd.getDirectory() + selectedFile);
		}
	}
	
	
	/**
	 * Runs CheckEngine.xml from the install folder fjPath; doAntProject returns "" when it finds
	 * no build file, so an empty string is written in that case.
	 */
	public static void runOneAntScript(ProxyConfig myProxy, FileSystemUtilities.StatusCallback callback, String fjPath, boolean FLS){
		String s= doAntProject(myProxy, callback, fjPath, "CheckEngine");
		callback.writeToConsole(CTX_PREFS, s);

	}
	
	
	
    /**
     * Returns at once on macOS; elsewhere each path runs in the set's iteration order.
     */
    public static void runAllDongleAntScripts(ProxyConfig myProxy, FileSystemUtilities.StatusCallback callback, Set<String> fjPaths, boolean FLS) {
		if (HomeEnv.isMac()){
			return;
		}
		for (String s : fjPaths){
           runOneAntScript(myProxy, callback, s, false);
        }
    }
	
	
	/**
	 * Uses the same root choice as fjThumbVolumeExists: entries under /Volumes when that exists,
	 * otherwise File.listRoots.
	 */
	public File[] listRoots(){
		File[] roots = null;
		if (new File("/Volumes").exists()) {
			roots = new File("/Volumes").listFiles();
		}else{
			roots = File.listRoots();
		}
		return roots;
		
	}

	

	 
	 
	/**
	 * Finds a build file named buildFileName plus ".xml", passes the install path and any proxy in
	 * as properties, runs the default target, and returns the INFO-level output it captured. It
	 * looks in the install folder, then in a fixed workspace folder, then asks the user; it
	 * returns "" when none of these gives an existing file.
	 */
	public static String doAntProject(ProxyConfig myProxy, FileSystemUtilities.StatusCallback callback, String fj_installation_path, String buildFileName){
		String returnString = "";
		// prepare the ant task
		Project p = new Project();
		File buildFile = null;
		try {
			buildFile = new File(fj_installation_path + File.separator + buildFileName + ".xml");
			if (!buildFile.exists()) {
				buildFile = new File("c:/Users" + File.separator + "someuser" + File.separator + "workspace" + File.separator + "skunkworks" + File.separator
						+ buildFileName + ".xml");
			}
			if (!buildFile.exists()) {
				// The dialog opens at the filesystem root, filtered to xml files, and needs
				// callback.getParentFrame() as its owner.
				buildFile = askUserOpenFile(callback.getParentFrame(), new DictKey("find the build file"), new File("/"), null, "xml");
			}
			// Also covers a cancelled dialog, where askUserOpenFile returns null.
			if (buildFile == null || !buildFile.exists()) {
				return returnString;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		p.setUserProperty("ant.file", buildFile.getAbsolutePath());
		p.setUserProperty("osx.app.dir.full", fj_installation_path);
		
		// The leading "D" is part of these property names; they are Ant properties seen by the
		// build file, not JVM system properties.
		p.setUserProperty("Djava.library.path", fj_installation_path);
	 	if (myProxy!=null){
	 		String host = myProxy.getHost();
	 		String port = myProxy.getPort();
	 		// The proxy is passed only when both host and port are non-null, and it is set both as
	 		// user properties and as plain properties.
	 		if (host!=null && port!=null){
	 			p.setUserProperty("Dhttp.proxyHost", myProxy.getHost());
	 			p.setUserProperty("Dhttp.proxyPort", myProxy.getPort());
	 			p.setProperty("Dhttp.proxyHost", myProxy.getHost());
	 			p.setProperty("Dhttp.proxyPort", myProxy.getPort());
	 		}
	 	}
		
			callback.writeToConsole(CTX_PREFS, "starting the test for " + fj_installation_path);
			// This is JVM-wide and stays set after the call; each later call overwrites it, so
			// after runAllDongleAntScripts it holds the last path.
			System.setProperty("fj64.dir", fj_installation_path);
			p.init();
			
	        ProjectHelper helper = ProjectHelper.getProjectHelper();
	        p.addReference("ant.projectHelper", helper);
	        // init must run first, and the helper reference is registered so that tasks parsing
	        // nested files can find it.
	        helper.parse(p, buildFile);
	        DefaultLogger consoleLogger = new DefaultLogger();
	        ByteArrayOutputStream baos_out = new ByteArrayOutputStream();  
	        PrintStream out = new PrintStream(baos_out);  
	        ByteArrayOutputStream baos_err = new ByteArrayOutputStream();  
	        PrintStream err = new PrintStream(baos_err);  
	        consoleLogger.setErrorPrintStream(err);
	        consoleLogger.setOutputPrintStream(out);
	        // Errors, warnings and info are captured, while verbose and debug messages are dropped.
	        consoleLogger.setMessageOutputLevel(Project.MSG_INFO);
	        // The logger is attached after parsing, so only messages from target execution reach
	        // baos_out, which becomes the return value.
	        p.addBuildListener(consoleLogger);
	        // A failing build throws Ant's unchecked BuildException out of this method, skipping
	        // the console write and return below.
	        p.executeTarget(p.getDefaultTarget());

			try {
				returnString = new String(baos_out.toByteArray(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		    callback.writeToConsole(CTX_PREFS, returnString);
			return returnString;

	  }
	

	
	
	
	
	/**
	 * Scans the top level of each listRoots entry for a non-empty license.key; on the first hit it
	 * stores that root's display name in dDiggy.dongleName and returns true.
	 */
	public boolean licenseKeyExists(DiagDialog dDiggy, boolean isWin, String dongleName) {
		
		File[] roots = listRoots();
		boolean foundLicenseKey = false;
		File dir = null;
		for (int i=0; i<roots.length; i++) {
			File licenseKey = new File(roots[i].getAbsolutePath()+File.separatorChar+"license.key");
				// An empty license.key counts as absent here, whereas fjThumbVolumeExists only
				// checks that the file exists.
				if (licenseKey.exists() && licenseKey.length() != 0){
					foundLicenseKey = true;
					dir = new File(roots[i].getAbsoluteFile().toString());
					break;
				}
		}
		
		if (foundLicenseKey == false){
			return false;
		}
		
		if (foundLicenseKey == true){
			FileSystemView view = FileSystemView.getFileSystemView();
			String name = view.getSystemDisplayName(dir);
			dDiggy.dongleName = name;
			return true;
		}
		return false;
	}



	/**
	 * True when any File.listRoots root has a non-empty top-level entry whose name starts with
	 * "license", for example "license (1).key".
	 */
	public boolean renamedLicenseFileExists(String donglePath, String dongleName) {
		File[] roots = null;
		roots = File.listRoots();
		for (int i=0; i<roots.length; i++) {
			File[] listOfFiles = roots[i].listFiles();
			// listFiles returns null for roots that cannot be read, such as an empty drive, so
			// those are skipped.
			if (listOfFiles != null) {
				for (File suspectedFile : listOfFiles){
				if (suspectedFile.getName().toString().startsWith("license") && suspectedFile.length() > 0){
						donglePath = roots[i].getAbsolutePath();
						FileSystemView view = FileSystemView.getFileSystemView();
						dongleName = view.getSystemDisplayName(roots[i]);
						return true;
					}
				}
			}
		}
		return false;
	}
		
		

	 /**
	  * Dumps the first existing prefs file of the two candidates to the console and records its
	  * path in DiagApplicationInfo. The foundPrefs flag stops the second candidate, and also stops
	  * every later call once a file has been found.
	  */
	 public static void showPrefsFile(FileSystemUtilities.StatusCallback callback){
		 //friendly little timestamp...
		 System.out.println(System.nanoTime() + " from prefsfile");
		 File[] prefsFiles = {new File(HomeEnv.getInstance().getUserPrefsFolder() + File.separatorChar + "FlowJo10.prefs"), new File(HomeEnv.getInstance().getUserDocumentsFolder() + File.separator + "FlowJo75.prefs")};
		 BufferedReader br = null;
		 //TODO: Pull the version number into a globaal class for preference...
	 	 for(File prefsFile:prefsFiles) {	
				if(prefsFile.exists()&& !DiagApplicationInfo.foundPrefs()) {
					DiagApplicationInfo.foundPrefs(true);
					DiagApplicationInfo.setPrefsURI(prefsFile.getAbsolutePath());
					callback.writeToConsole(CTX_PREFS, "reading file: " + DiagApplicationInfo.getPrefsURI() + "\n\n");
					try {
							br = getBufferedTextFile(prefsFile);
							updateConsoleWithBuffer(callback, CTX_PREFS, br);
							br.close();
						} catch (IOException e1) {	
							System.out.println("io exception in showPrefsFile");
						}
					}
		}
	 } 

	 	/**
	 	 * Decodes with the platform default charset because InputStreamReader gets none; the
	 	 * caller owns the reader and must close it.
	 	 */
	 	public static BufferedReader getBufferedTextFile(File f) throws FileNotFoundException {
		 FileInputStream fileStream = new FileInputStream(f);
		 DataInputStream inStream = new DataInputStream(fileStream);
		 BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));	 
		 return reader;
	 }
	 

	 
	 /**
	  * Reads br to its end without closing it; "#key=value" is skipped as a comment, and "a=1" (3
	  * characters) as too short.
	  */
	 public static void updateConsoleWithBuffer(FileSystemUtilities.StatusCallback callback, String context, BufferedReader br) throws IOException{
		 String strLine;
			//Read File Line By Line
			while ((strLine = br.readLine()) != null)   {
					//skip comment lines starting with an octothorpe and very short lines
					if (!strLine.startsWith("#") && strLine.length() > 5){
							callback.writeToConsole(context, strLine);
						}
				
			  	}

	 }
	 
	 /**
	  * Truncates an existing destination and copies the source's bytes from position 0; both
	  * channels are closed in the finally block.
	  */
	 public static void copyFile(File sourceFile, File destFile) throws IOException {
		    if(!destFile.exists()) {
		        destFile.createNewFile();
		    }

		    FileChannel source = null;
		    FileChannel destination = null;

		    try {
		        source = new FileInputStream(sourceFile).getChannel();
		        destination = new FileOutputStream(destFile).getChannel();
		        destination.transferFrom(source, 0, source.size());
		    }
		    finally {
		        if(source != null) {
		            source.close();
		        }
		        if(destination != null) {
		            destination.close();
		        }
		    }
		}

}
