/*
 * Declares a binder interface under a fixed descriptor string, with a nested stub whose
 * asInterface turns a raw IBinder into an ObjectWrapper. asInterface returns null for a null
 * binder, the local object when the binder's local interface already implements ObjectWrapper, and
 * otherwise a new ObjectWrapperProxy around the binder.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    abstract class ObjectWrapperStub extends l3.b_2 implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
