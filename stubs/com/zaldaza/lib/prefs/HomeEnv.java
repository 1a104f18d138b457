// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.prefs;

import java.io.File;

/**
 * The user's platform and folders. The OS name comes from the system property homeenv.os when it
 * is set (to try the macOS or Windows paths on another system), else from os.name.
 */
public class HomeEnv {
	public static final String OS_PROPERTY = "homeenv.os";
	private static final HomeEnv INSTANCE = new HomeEnv();

	private static String osName() {
		return System.getProperty(OS_PROPERTY, System.getProperty("os.name")).toLowerCase();
	}

	public static boolean isWindows() {
		return osName().startsWith("windows");
	}

	public static boolean isMac() {
		return osName().startsWith("mac");
	}

	public static HomeEnv getInstance() {
		return INSTANCE;
	}

	/** The folder that holds the prefs file. */
	public String getUserPrefsFolder() {
		return System.getProperty("user.home");
	}

	public String getUserDocumentsFolder() {
		return System.getProperty("user.home") + File.separator + "Documents";
	}
}
