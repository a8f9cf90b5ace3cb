// Stand-in for an obfuscated consent (GDPR) event class: carries nothing.
package t2;

public class b_2 {
}
