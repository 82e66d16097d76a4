/* Stand-in for the loader library's bitmap request. */
package n5;

import android.graphics.BitmapFactory;

public class o_2 extends l_2 {
    public o_2(z_2 request) { super(request); }

    @Override
    public Object decode(byte[] bytes) { return BitmapFactory.decodeByteArray(bytes, 0, bytes.length); }
}
