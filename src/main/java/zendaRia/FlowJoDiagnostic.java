/*
 * Entry point: parses the arguments into DiagStartupCommands, builds DiagApplication from them on
 * the main thread, then runs its init on the Swing event thread.
 */
package zendaRia;

import com.zaldaza.lib.gui.swing.SwingUtil;

	public class FlowJoDiagnostic {
		public static boolean skipToCommanJo = false;
		
		public static void main(String[] args) throws Exception {
			//friendly little timestamp...
			System.out.println(System.nanoTime() + " from startup");
			//parse the startup arguments
			DiagStartupCommands dsc = new DiagStartupCommands();
			dsc.initializeArgs(args);
			final DiagApplication app = new DiagApplication(dsc);
			SwingUtil.invokeLaterOnEDT(new Runnable() {
				@Override
				public void run() {
					app.init();
				}});
		}

	}
