// Stand-in for an obfuscated Play-services native custom-format ad interface and its nested listener interfaces.
package a3;

public interface c_2 {

    interface a_2 {
    }

    interface b_2 {
    }
}
