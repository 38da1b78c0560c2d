package androidx.emoji2.text;

import com.tornevo.core.activity.DynamicLinksActivity;

import java.io.File;

import utils.DownloadService;

/** The app's merged posted tasks; kind picks the task. */
public final class PostedTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public PostedTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // open the screen a deep link names: id, then type
                ((DynamicLinksActivity) target).openLink((String) first, (String) second);
                return;
            default:
                // a finished download of url first into file second
                ((DownloadService) target).onDownloadComplete((String) first, (File) second);
        }
    }
}
