// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.file;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.Collections;

public class FileUtil {
	/** One file, handed on as a file list (dragging a file out of the program). */
	public static class FileTransferable implements Transferable {
		private final File file;

		public FileTransferable(File file) {
			this.file = file;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors() {
			return new DataFlavor[] { DataFlavor.javaFileListFlavor };
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return DataFlavor.javaFileListFlavor.equals(flavor);
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
			if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
			return Collections.singletonList(file);
		}
	}
}
