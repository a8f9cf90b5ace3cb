// Stand-in for an obfuscated library callback interface (marker only).
package i0;

public interface d {
}
