/* Stand-in for the HTTP client's response body: ᵎ() reads it as UTF-8 text. */
package e7;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import web.WebBody;

public class a0_2 {
    final WebBody body;

    public a0_2(WebBody body) { this.body = body; }

    public String ᵎ() throws IOException { return new String(body.bytes(), StandardCharsets.UTF_8); }
}
