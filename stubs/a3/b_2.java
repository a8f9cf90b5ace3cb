// Stand-in for an obfuscated Play-services ads class: only holds the listener interface c_2.
package a3;

public class b_2 {

    public interface c_2 {
    }
}
