/*
 * Reads a whole input stream into a String, 1024 bytes at a time. A null stream gives an empty
 * string, and the stream is closed when reading ends.
 */
package app.net.ssl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

  public static String readToString(final InputStream stream) throws IOException {
    if (stream == null) {
      return "";
    }

    BufferedInputStream bufferedInputStream = null;
    try {

      bufferedInputStream = new BufferedInputStream(stream);

      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

      final byte[] buffer = new byte[1024];
      int read;
      // read returns -1 at the end of the stream; a count of zero writes nothing, and reading
      // continues.
      while ((read = bufferedInputStream.read(buffer)) >= 0) {
        byteArrayOutputStream.write(buffer, 0, read);
      }

      // The bytes are decoded with the platform's default charset.
      return byteArrayOutputStream.toString();

    } finally {
      if (bufferedInputStream != null) {
        bufferedInputStream.close();
      }
    }
  }
}
