// Stand-in for an obfuscated ads load error, handed to p2.c_2.d.
package p2;

public class i_2 {
}
