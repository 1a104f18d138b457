package zendaRia;

/**
 * Whether the prefs file was found and where, as FileSystemUtilities.showPrefsFile sets it and
 * DiagDialog reads it.
 */
public class DiagApplicationInfo {
	private static boolean foundPrefs = false;
	public static String prefsURI;

	public static boolean foundPrefs() {
		return foundPrefs;
	}

	public static void foundPrefs(boolean found) {
		foundPrefs = found;
	}

	public static String getPrefsURI() {
		return prefsURI;
	}

	public static void setPrefsURI(String uri) {
		prefsURI = uri;
	}
}
