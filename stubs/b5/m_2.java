/* Stand-in for the loader library's byte buffer list: ˋ reads it as text, ˑ recycles it. */
package b5;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class m_2 {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public m_2 add(byte[] bytes) { data.write(bytes, 0, bytes.length); return this; }

    public String ˋ(Charset charset) { return data.toString(charset != null ? charset : StandardCharsets.UTF_8); }

    public void ˑ() { data.reset(); }
}
