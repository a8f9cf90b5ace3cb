// Stand-in for an obfuscated material text-field end-icon delegate: the edit text and a no-op q().
package q4;

import android.widget.EditText;

public class f_2 {
    public EditText i;

    public void q() {
    }
}
