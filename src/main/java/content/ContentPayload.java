/*
 * Wraps a ContentInfoCompat so it can be handed to ContentReceiver. The builders add a link URI
 * and extras to a clip and its source before wrapping the result. Api31Builder adds no behaviour
 * to the compat builder.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Content handed to a view: clip, source, link and extras. */
public final class ContentPayload {
    /**
     * ContentReceiver passes this to ViewCompat.performReceiveContent.
     */
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    public static class CompatBuilder implements Builder {
        /**
         * Every setter writes straight into this builder; nothing is stored beside it.
         */
        private final ContentInfoCompat.Builder builder;

        public CompatBuilder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentPayload build() {
            // Each call builds a new payload from the builder's current clip, source, link and
            // extras.
            return new ContentPayload(builder.build());
        }
    }

    /** The builder for API 31 and above; the compat builder picks the platform form itself there. */
    public static final class Api31Builder extends CompatBuilder {
        public Api31Builder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
