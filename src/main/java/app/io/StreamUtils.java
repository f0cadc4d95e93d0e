/*
 * Static stream helpers: copy drains an input stream into an output stream in 8 KB chunks and
 * returns the byte count, and closeQuietly closes a Closeable, doing nothing for null and ignoring
 * IOException.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
  public static int copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    int total = 0;

    int count;
    // Neither stream is flushed or closed here; the caller keeps ownership of both.
    while((count = in.read(buffer)) != -1) {
      out.write(buffer, 0, count);
      total += count;
    }

    return total;
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
      }
    }

  }

}
