/*
 * The wrapper asInterface returns when a binder has no matching local interface; it passes the
 * binder and descriptor up to l3.a_2.
 */
package app.wrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends l3.a_2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
