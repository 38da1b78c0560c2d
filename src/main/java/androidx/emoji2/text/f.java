package androidx.emoji2.text;

import com.tornevo.core.activity.DynamicLinksActivity;

import java.io.File;

import utils.DownloadService;

/** The app's merged posted tasks (R8 placed them in this package); kind picks the task. */
public final class f implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public f(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // open the screen a deep link names: id, then type
                ((DynamicLinksActivity) a).openLink((String) b, (String) c);
                return;
            default:
                // a finished download of url b into file c
                ((DownloadService) a).onDownloadComplete((String) b, (File) c);
        }
    }
}
