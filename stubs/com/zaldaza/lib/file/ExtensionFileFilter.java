// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.file;

import com.zaldaza.lib.i18n.DictKey;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts names that end in one of the extensions, and folders when asked to. */
public class ExtensionFileFilter implements FilenameFilter {
	private final String[] extensions;
	private final boolean acceptFolders;

	public ExtensionFileFilter(String[] extensions, DictKey description, boolean acceptFolders) {
		this.extensions = extensions;
		this.acceptFolders = acceptFolders;
	}

	@Override
	public boolean accept(File dir, String name) {
		if (acceptFolders && new File(dir, name).isDirectory()) return true;
		for (String ext : extensions) {
			if (name.toLowerCase().endsWith("." + ext.toLowerCase())) return true;
		}
		return false;
	}
}
