/* Stand-in for the AndroidX FragmentActivity: an Activity that owns one fragment manager. */
package h1;

import android.app.Activity;

public class m_2 extends Activity {
    private v_2 manager;

    public v_2 ʿʿ() {
        if (manager == null) manager = new v_2(this);
        return manager;
    }
}
