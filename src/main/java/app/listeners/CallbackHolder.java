/*
 * Stores one arbitrary object in a final field; declares no methods itself.
 */
package app.listeners;

public  final class CallbackHolder
        implements a3.c_2.b_2, i0.d {
    public final  Object value;

    public CallbackHolder(Object obj) {
       this.value=obj;
    }

}
