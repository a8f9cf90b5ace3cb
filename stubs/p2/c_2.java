// Stand-in for an obfuscated ads listener base class: ignores load errors.
package p2;

public abstract class c_2 {

    public void d(i_2 error) {
    }
}
