/* Stand-in for the HTTP library's response body: reads the whole stream once. */
package web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebBody {
    final InputStream in;

    public WebBody(InputStream in) { this.in = in; }

    public byte[] bytes() throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
