/*
 * Checks MAC address selection and the network check against the fixed listings, through a
 * callback that only keeps console text for the assertions.
 */
package zendaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldaza.lib.gui.FJFrame;
import com.zaldaza.lib.network.ProxyConfig;

import java.awt.Color;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Runs against the fixed listings of src/test/bin/ifconfig and ipconfig. */
public class NetworkUtilitiesTest {
	final List<String> console = new ArrayList<String>();
	final FileSystemUtilities.StatusCallback callback = new FileSystemUtilities.StatusCallback() {
		public void statusChanged(String title, String message, Color color) {
		}

		public FJFrame getParentFrame() {
			return null;
		}

		public void writeToConsole(String context, String text) {
			console.add(text);
		}
	};

	@Test
	public void chosenMacSkipsAdaptersWith172Addresses() throws Exception {
		// The flag chooses the format: true gives the dashed upper-case form, false the colon
		// lower-case one.
		assertEquals("02:00:00:00:00:2a", NetworkUtilities.obtainMacAddress(false, callback));
		assertEquals("02-00-00-00-00-2A", NetworkUtilities.obtainMacAddress(true, callback));
	}

	@Test
	public void notConnectedIsSaidWhenTheProxyDoesNotAnswer() throws Exception {
		// Binding port 0 takes a free port, and closing the socket leaves a port nothing listens
		// on, so a proxy there cannot answer.
		ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		closed.close();
		ProxyConfig proxy = new ProxyConfig();
		proxy.setHost("127.0.0.1");
		proxy.setPort(String.valueOf(closed.getLocalPort()));
		NetworkUtilities.networkCheckStack(callback, proxy);
		assertTrue(console.contains("it does not look like we're connected to the internet"));
	}
}
