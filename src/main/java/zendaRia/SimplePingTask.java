package zendaRia;

import java.awt.Color;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TimerTask;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Opens each URL of the map with short timeouts and shows on its label whether it answered: the
 * host name, green when it answered and red when not (no answer, or a 5xx from a proxy). The
 * labels change on the event thread.
 */
public class SimplePingTask extends TimerTask {
	private final TreeMap<String, JLabel> map;

	public SimplePingTask(TreeMap<String, JLabel> map) {
		this.map = map;
	}

	@Override
	public void run() {
		for (final Map.Entry<String, JLabel> entry : map.entrySet()) {
			final boolean answered = answers(entry.getKey());
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JLabel label = entry.getValue();
					label.setText(hostOf(entry.getKey()));
					label.setForeground(answered ? Color.green : Color.red);
				}
			});
		}
	}

	private static boolean answers(String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(300);
			c.setReadTimeout(300);
			int code = c.getResponseCode();
			c.disconnect();
			// a proxy's 5xx means the host itself did not answer
			return code > 0 && code < 500;
		} catch (IOException e) {
			return false;
		}
	}

	private static String hostOf(String url) {
		try {
			return new URL(url).getHost();
		} catch (IOException e) {
			return url;
		}
	}
}
