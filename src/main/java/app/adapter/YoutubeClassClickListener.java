/*
 * Click listener for a recorded YouTube class row. It passes the click, with the row's model, to
 * AllRecordYoutubeAdapter.onItemClick on the holder's adapter.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.AllRecordYoutubeClassModel;

public final class YoutubeClassClickListener implements View.OnClickListener {

    public final int mode;
    public final AllRecordYoutubeAdapter.YoutubeViewHolder holder;
    public final AllRecordYoutubeClassModel model;

    public YoutubeClassClickListener(AllRecordYoutubeAdapter.YoutubeViewHolder holder, AllRecordYoutubeClassModel model, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Every mode value, 0 or anything else, makes the same call, so mode does not change the
        // outcome.
        switch (mode) {
            case 0:
                AllRecordYoutubeAdapter.onItemClick(holder.adapter, model);
                break;
            default:
                AllRecordYoutubeAdapter.onItemClick(holder.adapter, model);
                break;
        }
    }
}
