/*
 * Runs startup for the diagnostic tool. The constructor first checks the network: it loads proxy
 * settings from the prefs file if present, reads a remote version line, and falls back to a proxy
 * dialog if a remote read fails. init then either opens a lone command panel and stops, or fills
 * fjPaths, builds the DiagDialog and queues dongle, network and prefs checks on the Swing event
 * thread. The dialog reads the public fields, so init must run after construction, and fjPaths
 * must be filled before initUI builds its rows.
 */
package zendaRia;

import com.zaldaza.lib.gui.FJFrame;
import com.zaldaza.lib.gui.swing.SwingUtil;
import com.zaldaza.lib.network.ProxyConfig;
import com.zaldaza.lib.network.ProxyConnect;
import com.zaldaza.lib.xml.JdomUtil;
import com.zaldaza.lib.xml.SElement;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class DiagApplication {
	private final String[] args;
	private boolean skipToCommanJo = false;
	public Set<String> fjPaths = new HashSet <String>();
	/**
	 * Stays null until the runnable queued in init has run on the event thread.
	 */
	public FileSystemUtilities.DongleInfo dongleInfo;
	
	
	public DiagDialog dDiggy;
	public String currentFJversion;
	/**
	 * Replaced by a fresh config in initNetwork's fallback path, and later passed to the network
	 * checks and the dialog's test scripts.
	 */
	public ProxyConfig myProxy = new ProxyConfig();
	public SElement sPrefs;
	// constructor
	public DiagApplication(DiagStartupCommands s) {
		initNetwork();
		args = null;
		// True only when the startup arguments included skipToCommanJo.
		skipToCommanJo = s.skipToCommanJo();
	}
	public String getVersion() {
		return "0.03a";
	}

	public String getVersionDisplayString() {
		return "FlowJo Diagnostic Tool v." + getVersion();
	}

	public String getAppName() {
		return "FlowJo Diagnostic Tool";
	}

	public void init() {
		dDiggy = new DiagDialog(this);
		if(args != null){
		if (args.length > 0) {
			if (args[0].equals("skipToCommanJo")){
				skipToCommanJo = true;
			}
		 }
		}
		// In this mode the CommanJoPanel window is the only UI: dDiggy is built but initUI never
		// runs and no checks are queued.
		if(skipToCommanJo){
			FJFrame newFrame = new FJFrame();
			CommanJoPanel cjp = new CommanJoPanel(null);
			newFrame.getContentPane().add(cjp);
			newFrame.pack();
			newFrame.setVisible(true);	
			return;
		}	
		// Must come before initUI, because makeTTPane adds one row per entry in fjPaths.
		FileSystemUtilities.flowjoExists(fjPaths);
		try {
			dDiggy.initUI(skipToCommanJo);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		e.printStackTrace();
		}
		// Deferred to the event thread so the checks run after the dialog has been built and can
		// write to its console; any exception is only printed.
		SwingUtil.invokeLaterOnEDT(new Runnable() {
			public void run() {
				try {
					  dongleInfo = FileSystemUtilities.fjThumbVolumeExists();
					  NetworkUtilities.networkCheckStack(dDiggy.getConsoleCallback(), myProxy);
					  FileSystemUtilities.showPrefsFile(dDiggy.getConsoleCallback());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}});
	}

	/**
	 * Sets up myProxy in two stages: values from the prefs file's License element if there is one,
	 * then a live read that opens the proxy dialog when it fails.
	 */
	public void initNetwork() {
		if (!FileSystemUtilities.PrefsVX.exists()) {
			System.out.println("Prefs file not found. ");
		} else {
			System.out.println("Found prefs file. ");
			try {
				SElement prefs = JdomUtil.read(FileSystemUtilities.PrefsVX, true);
				// Without a License child, myProxy keeps its default values.
				if(prefs.getChild("License") != null){
					String proxyhost = prefs.getChild("License").getString("proxyhost");
					String proxyport = prefs.getChild("License").getString("proxyport");
					myProxy.setHost(proxyhost);
					myProxy.setPort(proxyport);
					ProxyConnect.checkProxy(myProxy,null,false);
				}
			} catch (Exception e) {
				System.out.println("exception in init()");
				e.printStackTrace();
			}
		}
		try {
			URL test = new URL("http://product.example/");
			InputStream is = test.openStream();
			if (is.toString().length() > 10) {
				System.out.println("Successfully read product.example.\n");
				URL versionFile = new URL("http://downloads.company.example/downloads/version.txt");
				BufferedReader br = new BufferedReader(new InputStreamReader(versionFile.openStream()));
				// Only the first line of the version file is kept; the field stays null if this
				// read never happens or fails.
				currentFJversion = br.readLine();
				br.close();
			}
			is.close();
		} catch (IOException e) {
			System.out.println("Failed to read company.example\n");
			System.out.println("Asking user about proxy");
			ProxyConnect.createProxyPrefsPDialog(false);
			// The prefs-derived proxy is discarded and rebuilt from the static host and port that
			// the dialog leaves on ProxyConnect.
			myProxy = new ProxyConfig();
			myProxy.setHost(ProxyConnect.pHost);
			myProxy.setPort(ProxyConnect.pPort);
			System.out.println("done setting " + ProxyConnect.pHost + " ," + ProxyConnect.pPort);
			ProxyConnect.checkProxy(myProxy,null,false);
			if (!ProxyConnect.connected) {
				System.out.println("Setting proxy from dialog did not work.");
			} else {
				try {
					URL test = new URL("http://company.example/");
					InputStream is = test.openStream();
					if (is.toString().length() > 10) {
						System.out.println("Successfully read company.example.\n");
					}
					is.close();
				} catch (IOException ee) {
					System.out.println("Failed to read company.example  \n");
				}
			}
		}
	}
	
	

}
