// Stand-in for an obfuscated consent (GDPR) event listener interface.
package t2;

public interface c_2 {
    void a(b_2 event);
}
