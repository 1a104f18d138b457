// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Runs the analysis application's command line. */
public class FJCommandLineUtil {
	/**
	 * Starts args[0] with the rest as its arguments; its output goes on to standard output, each
	 * line behind the name. Waits for the end of the run when asked.
	 */
	public void executeFlowJoCommandLine(String[] args, final String name, boolean waitForCompletion)
			throws IOException, InterruptedException {
		final Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
		Thread output = new Thread(new Runnable() {
			public void run() {
				try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
					String line;
					while ((line = br.readLine()) != null) {
						System.out.println(name + ": " + line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, name);
		output.start();
		if (waitForCompletion) {
			process.waitFor();
			output.join();
		}
	}
}
