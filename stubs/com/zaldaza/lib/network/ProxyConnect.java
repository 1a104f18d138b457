// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.network;

import java.awt.Component;
import java.awt.GridLayout;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Sets the JVM's http proxy and probes the program's page through it. */
public class ProxyConnect {
	public static final String PROBE_URL = "http://product.example/";
	public static boolean connected = false;
	public static String pHost;
	public static String pPort;

	/**
	 * When the config has a host and a port they become the JVM's http proxy; then the probe page
	 * is read with short timeouts and connected tells whether that worked.
	 */
	public static void checkProxy(ProxyConfig config, Component parent, boolean unused) {
		if (config != null && config.getHost() != null && config.getPort() != null) {
			System.setProperty("http.proxyHost", config.getHost());
			System.setProperty("http.proxyPort", config.getPort());
		}
		try {
			URLConnection c = new URL(PROBE_URL).openConnection();
			c.setConnectTimeout(3000);
			c.setReadTimeout(3000);
			c.getInputStream().close();
			connected = true;
		} catch (IOException e) {
			connected = false;
		}
	}

	/** Asks for the proxy host and port in a modal dialog; they are kept in pHost and pPort. */
	public static void createProxyPrefsPDialog(boolean unused) {
		JTextField host = new JTextField(20);
		JTextField port = new JTextField(6);
		JPanel panel = new JPanel(new GridLayout(2, 2));
		panel.add(new JLabel("Proxy host"));
		panel.add(host);
		panel.add(new JLabel("Proxy port"));
		panel.add(port);
		if (JOptionPane.showConfirmDialog(null, panel, "Proxy settings", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			pHost = host.getText().trim();
			pPort = port.getText().trim();
		}
	}
}
