package inputmethod;

import android.os.Bundle;

/** Takes the content that a keyboard commits; true when it was handled. */
public interface CommitContentListener {
    boolean h(InputContent inputContent, int flags, Bundle opts);
}
