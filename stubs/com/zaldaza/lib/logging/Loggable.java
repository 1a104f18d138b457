// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.logging;

public interface Loggable {
	String getLoggableType();

	String getLoggableCommand();

	String getLoggableExtraInfo();
}
