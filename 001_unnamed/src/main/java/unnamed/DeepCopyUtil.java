/*
 * Copies an object graph by serializing it to a byte array and reading it back, so every reachable
 * object must be Serializable.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 工具类
 */
public final class DeepCopyUtil<T> {

	/**
	 * Returns null when writing or reading fails, for example on a member that is not
	 * serializable; the error is only printed.
	 */
	public static Object deepCopy(Object src) {
		Object dest = null;
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ObjectInputStream in = null;
		ObjectOutputStream out = null;
		ByteArrayInputStream byteIn = null;
		try {
			out = new ObjectOutputStream(byteOut);
			// 写入字节流
			out.writeObject(src);
			byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			in = new ObjectInputStream(byteIn);
			dest = in.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Errors while closing are printed and do not change the returned copy.
			try {
				byteOut.close();
				if (byteIn != null) {
					byteIn.close();
				}
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return dest;
	}

}
