// Stand-in for an obfuscated Play-services native custom-format ad: wraps a remote ad whose T() may throw RemoteException.
package k3;

import android.os.RemoteException;

public class c4_2 implements a3.c_2 {

    public interface a_2 {
        void T() throws RemoteException;
    }

    public final a_2 a;

    public c4_2(a_2 a) {
        this.a = a;
    }
}
