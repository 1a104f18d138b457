package zendaRia;

import com.zaldaza.lib.network.ProxyConfig;
import com.zaldaza.lib.network.ProxyConnect;
import com.zaldaza.lib.prefs.HomeEnv;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtilities {
	
	
	public static final String CTX_NETWORK = "engine";


	
	/**
	 * True when the name resolves. No connection is attempted, so this proves name lookup only.
	 */
	public boolean isInternetReachable(String url)
	{
	    try {
	        InetAddress address = InetAddress.getByName(url);
	        if(address!=null){
	        	return true;
	        } else {
	        	return false;
	        }
	     
	       
	    } catch (UnknownHostException e) {
	    	e.printStackTrace();
	    }
	    return false;
	}
	
	
	/**
	 * Dumps the interface listing, then checks connectivity. ProxyConnect reports the result
	 * through its static connected flag.
	 */
	public static void networkCheckStack(FileSystemUtilities.StatusCallback callback, ProxyConfig myProxy) throws Exception{
		//friendly little timestamp...
		System.out.println(System.nanoTime() + " from network stack");
		String s = obtainMacAddress(HomeEnv.isWindows(),callback);
		callback.writeToConsole(CTX_NETWORK, s);
		 
		callback.writeToConsole(CTX_NETWORK, "\n\nipconfig/all check complete.");
		ProxyConnect.checkProxy(myProxy, null, false);
		if (!ProxyConnect.connected){
			callback.writeToConsole(CTX_NETWORK, "it does not look like we're connected to the internet");
		}
	}
	

	
	//the goal here is to find the non-virtual machine adaptor address
	public static String obtainMacAddress(Boolean isWin, FileSystemUtilities.StatusCallback callback) throws Exception {
	  // Every output line is echoed to the console while being scanned.
	  Process aProc = isWin ? Runtime.getRuntime().exec("ipconfig /all") : Runtime.getRuntime().exec("ifconfig -a");
	  InputStream procOut = new DataInputStream(aProc.getInputStream());
	  BufferedReader br = new BufferedReader(new InputStreamReader(procOut));

	  // setup the patterns to search for
	  String aMacAddress = isWin ? "((\\p{XDigit}\\p{XDigit}-){5}\\p{XDigit}\\p{XDigit})" : "((\\p{XDigit}\\p{XDigit}:){5}\\p{XDigit}\\p{XDigit})";
	  // Windows prints MACs with dashes and ifconfig prints them with colons, e.g.
	  // "00-1A-2B-3C-4D-5E" versus "00:1a:2b:3c:4d:5e".
	  Pattern aPatternMac = Pattern.compile(aMacAddress);
	  String aIpAddress = isWin ? ".*IPv4.*: (([0-9]*\\.){3}[0-9]).*$" :  ".*inet.* (([0-9]*\\.){3}[0-9]).*$";
	  Pattern aPatternIp = Pattern.compile(aIpAddress);
	  // setup the pattern to tell if we need to skip lines until a new MAC is found
	  String aNewAdaptor = isWin ? "[A-Z].*$" : ".*flags=.*$";
	  // A header line (starting with a capital letter on Windows, or containing "flags=") begins a
	  // new adapter and clears zFoundMac. This way an IP is paired only with a MAC from the same
	  // block.
	  Pattern aPatternNewAdaptor = Pattern.compile(aNewAdaptor);

	  boolean zFoundMac = false;
	  String foundMac = null;
	  String foundIP = null;
	  String theGoodMac = null;
	  callback.writeToConsole(CTX_NETWORK, "beginning network check");
	  // loop through the result searching for the MAC address
	  String strLine;
	  while ((strLine = br.readLine()) != null) {
	    callback.writeToConsole(CTX_NETWORK, "\t" + strLine);
	    // Search for a new MAC
	    Matcher aMatcherNewAdaptor = aPatternNewAdaptor.matcher(strLine);
	    if (aMatcherNewAdaptor.matches()) {
	      // Reset the line marker
	      zFoundMac = false;
	    }

	    // Search for the MAC address
	    Matcher aMatcherMac = aPatternMac.matcher(strLine);
	    if (aMatcherMac.find()) {
	    	
	    	foundMac = aMatcherMac.group(0);
	      zFoundMac = true;
	    }
	    // If the MAC has been found look for a IP
	    Matcher aMatcherIp = aPatternIp.matcher(strLine);
	    if (aMatcherIp.matches()) {
	    	//TODO: Split this out into a funciton
	    	foundIP = aMatcherIp.group(1);
	    	//lets prefer any mac address -- except the ones with adaptive ips, or the ones with NULL in the ip address
	    	if (zFoundMac && !foundIP.contains("0.0") && !foundIP.startsWith("172") && theGoodMac == null){
	    		theGoodMac = foundMac;
	    	}
	    }
	  }
	  aProc.destroy();
	    // Waits for the child process to end before returning.
	    aProc.waitFor();
	  return theGoodMac;
	}

}
