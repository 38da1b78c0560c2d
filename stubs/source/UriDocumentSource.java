// Stand-in for AndroidPdfViewer's document source of a content or file Uri.
package source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class UriDocumentSource {
    private final Uri uri;

    public UriDocumentSource(Uri uri, int kind) {
        this.uri = uri;
    }

    public ParcelFileDescriptor open(Context context) throws IOException {
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }
}
