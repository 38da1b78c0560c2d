/*
 * A zero-argument Kotlin function whose shared INSTANCE returns a new FolderChatRoomDiffCallback
 * on each invoke, serving as a lazy initializer.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatRoomDifferFactory extends Lambda implements Function0 {
    public static final ChatRoomDifferFactory INSTANCE = new ChatRoomDifferFactory();

    public ChatRoomDifferFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FolderChatRoomDiffCallback();
    }
}
