// Stand-in for an obfuscated ads load error: a code and a message.
package p2;

public class i_2 {
    private final int code;
    private final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
