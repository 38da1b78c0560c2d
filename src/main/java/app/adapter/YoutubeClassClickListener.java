package app.adapter;

import android.view.View;

import com.tornevo.core.model.AllRecordYoutubeClassModel;

/**
 * Click handler for a recorded class row, holding the holder and model it was created with.
 */
public final class YoutubeClassClickListener implements View.OnClickListener {

    public final int mode;
    public final AllRecordYoutubeAdapter.YoutubeViewHolder holder;
    public final AllRecordYoutubeClassModel model;

    public YoutubeClassClickListener(AllRecordYoutubeAdapter.YoutubeViewHolder youtubeViewHolder, AllRecordYoutubeClassModel allRecordYoutubeClassModel, int mode) {
        this.mode = mode;
        this.holder = youtubeViewHolder;
        this.model = allRecordYoutubeClassModel;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode make the same onItemClick call with the holder's adapter and
        // the model. The mode value does not change the result.
        switch (mode) {
            case 0:
                AllRecordYoutubeAdapter.YoutubeViewHolder youtubeViewHolder = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = this.model;
                AllRecordYoutubeAdapter.onItemClick(youtubeViewHolder.adapter, allRecordYoutubeClassModel);
                break;
            default:
                AllRecordYoutubeAdapter.YoutubeViewHolder youtubeViewHolder2 = this.holder;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel2 = this.model;
                AllRecordYoutubeAdapter.onItemClick(youtubeViewHolder2.adapter, allRecordYoutubeClassModel2);
                break;
        }
    }
}
