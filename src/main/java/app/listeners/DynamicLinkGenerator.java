/*
 * Builds a share link for a course or test series and opens the share sheet with the item's title
 * and that link.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.rv.manushi.study.R;
import com.tornevo.core.model.DynamicLinkModel;

/** Makes the share link of a course or test series and hands it to the share sheet. */
public final class DynamicLinkGenerator {

    public void generateDynamicLink(Activity activity, DynamicLinkModel model) {
        String type = String.valueOf(model.getType());
        // The type is used twice, as the value of the type parameter and as the name of the id
        // parameter: type 2 and id 57 give base?type=2&2=57.
        Uri link = Uri.parse(activity.getString(R.string.config_share_link_base)).buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter(type, String.valueOf(model.getId()))
                .build();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title sits on its own line above the link.
        intent.putExtra(Intent.EXTRA_TEXT, model.getTitle() + "\n" + link);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }
}
