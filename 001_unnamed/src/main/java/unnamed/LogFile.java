/*
 * Wraps a log file path. On construction it makes sure a regular file exists there, creating
 * parent directories first, and calls Logger.error() on failure.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

public final class LogFile {
	public LogFile(String filePath) {
		this.file = new File(filePath);
		if (ensureFile(this.file) < 0) {
			new StringBuilder().append(filePath).append(" 创建失败");
			Logger.error();
		}
	}

	public File file;
	public BufferedOutputStream writer;

	/**
	 * Returns 0 when the path is already a file or was just created, and -1 otherwise.
	 */
	private int ensureFile(File logfile) {
		if (!logfile.exists()) {
			logfile.getParentFile().mkdirs();
			try {
				if (logfile.createNewFile()) {
					return 0;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (logfile.isFile()) {
			return 0;
		}
		return -1;
	}
}
