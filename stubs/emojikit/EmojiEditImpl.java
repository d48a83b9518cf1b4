// Stand-in for EmojiCompat's edit-text helper implementation (emoji2 is not on the classpath): with no
// emoji processing to add, the key listener and input connection are handed on as they are.
package emojikit;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class EmojiEditImpl {
    public boolean enabled = true;

    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }
}
