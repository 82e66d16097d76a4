/* Stand-in for the loader library's byte buffer list: readString reads it as text, recycle empties it. */
package async;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ByteBufferList {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public ByteBufferList add(byte[] bytes) { data.write(bytes, 0, bytes.length); return this; }

    public String readString(Charset charset) { return data.toString(charset != null ? charset : StandardCharsets.UTF_8); }

    public void recycle() { data.reset(); }
}
