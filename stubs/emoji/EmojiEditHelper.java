// Stand-in for EmojiCompat's EmojiEditTextHelper (emoji2 is not on the classpath).
package emoji;

import android.widget.EditText;

import emojikit.EmojiEditImpl;

public final class EmojiEditHelper {
    public final Object impl;

    public EmojiEditHelper(EditText editText) {
        // The edit text is ignored; EmojiEditTextHelper rejects a null one.
        this.impl = new EmojiEditImpl();
    }
}
