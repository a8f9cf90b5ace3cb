// Stand-in for an obfuscated Play-services ads logger: writes to android.util.Log.
package k3;

import android.util.Log;

public class i5_2 {

    public static void d(String msg, Throwable t) {
        Log.d("Ads", msg, t);
    }
}
