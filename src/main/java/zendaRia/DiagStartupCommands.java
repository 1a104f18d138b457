package zendaRia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

	/**
	 * Both collections are static, so every instance shares them and each initializeArgs call
	 * appends to them.
	 */
	public class DiagStartupCommands {
		protected static List<String> fBooleanArgs = new ArrayList<String>();
		protected static Map<String, Boolean> fBooleanValues = new HashMap<String, Boolean>();

		// dumps the Strings and the Boolean
		public String[] toStringArray() {
			String[] arrayAsString = new String[fBooleanArgs.size()];
			for (int i = 0; i < fBooleanArgs.size(); i++) {
				// Each entry reads "name true ", with trailing spaces.
				arrayAsString[i] = fBooleanArgs.get(i) + " "
						+ fBooleanValues.get(fBooleanArgs.get(i)) + " ";
			}
			return arrayAsString;
		}

		public void initializeArgs(String[] inArgs) {
			// A repeated arg appears twice in the list but keeps a single true value in the map.
			for (String s : inArgs) {
				fBooleanArgs.add(s);
				// set as true if you pass the arg
				fBooleanValues.put(s, true);
			}
		}

		// true only if the arg was passed
		public boolean skipToCommanJo() {
			boolean val = false;
			try {
				// Unboxing a missing entry throws NullPointerException, which means false.
				val = fBooleanValues.get("skipToCommanJo");
			} catch (NullPointerException e) {
				return false;
			}
			return val;
		}
	}
