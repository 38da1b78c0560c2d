package adapter;

import android.content.Context;
import app.adapter.LinkListAdapter;

/** Quick links; a tap opens the link in the browser (ClickHandler2, through LinkListAdapter). */
public final class QuickLinkAdapter extends LinkListAdapter {
    public QuickLinkAdapter(Context context) {
        super(context, null);
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
