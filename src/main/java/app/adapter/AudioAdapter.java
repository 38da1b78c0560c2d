/*
 * Lists audio lessons by title from the items that ListRowAdapter holds. A tap goes to
 * ClickHandler with kind 15, which gets this adapter, and through it the activity and
 * recordViewModel, along with the lesson.
 */
package app.adapter;

import android.app.Activity;
import app.listeners.ClickHandler;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import java.util.List;

/** Audio lessons; a tap plays the lesson in the stream player. */
public final class AudioAdapter extends ListRowAdapter<AudioModel> {
    public final Activity activity;
    public final VideoRecordViewModel recordViewModel;

    public AudioAdapter(Activity activity, List<AudioModel> audios, VideoRecordViewModel recordViewModel) {
        super(audios);
        this.activity = activity;
        this.recordViewModel = recordViewModel;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        AudioModel audio = items.get(position);
        holder.show(audio.getTitle(), null, null, null);
        // A new handler on each bind ties the tap to the lesson at this position.
        holder.itemView.setOnClickListener(new ClickHandler(this, audio, 15));
    }
}
