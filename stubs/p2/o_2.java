// Stand-in for an obfuscated ads class: only holds the callback base class a_2.
package p2;

public class o_2 {

    public static abstract class a_2 {
        public abstract void a();
    }
}
