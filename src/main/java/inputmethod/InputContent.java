package inputmethod;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Content that a keyboard commits: its Uri, description, link and read permission. */
public final class InputContent {
    public final InputContentInfoCompat impl;

    public InputContent(InputContentInfoCompat impl) {
        this.impl = impl;
    }
}
