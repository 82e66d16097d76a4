/* Stand-in for the loader library's bitmap request. */
package loader;

import android.graphics.BitmapFactory;

public class BitmapRequest extends TypedRequest {
    public BitmapRequest(RequestBuilder request) { super(request); }

    @Override
    public Object decode(byte[] bytes) { return BitmapFactory.decodeByteArray(bytes, 0, bytes.length); }
}
