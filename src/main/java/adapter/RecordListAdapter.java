/*
 * Lists recorded classes and sends each tap through a RecordClickAction. The static openRecord
 * saves the record as JSON, then starts the player chosen from the record's YouTube flag, its
 * download link and the server setting record_player. The constructor works out from
 * purchaseStatus whether purchase matters, and uses the context as the selection listener when the
 * context implements one. items starts empty; rows change only when code adds to it and calls
 * notifyChanged.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RecordClickAction;
import app.adapter.RowViewHolder;
import app.billing.AppConfig;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import listeners.RecordSelectionListener;

/** Recorded classes; a tap opens the record in its player unless it is processing or unpaid. */
public final class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {
    public final Context context;
    public final String purchaseStatus;
    public final boolean requiresPurchase;
    public final boolean skipProcessingCheck;
    public RecordSelectionListener selectionListener;
    public final List<AllRecordModel> items = new ArrayList<>();

    public final class RecordViewHolder extends RowViewHolder {
        public final RecordListAdapter adapter = RecordListAdapter.this;

        public RecordViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /** purchaseStatus "0" means the course is not bought: only free records open. */
    public RecordListAdapter(Context context, String purchaseStatus) {
        this.context = context;
        this.purchaseStatus = purchaseStatus;
        // Any non-null status, even one that means bought, marks the list as one that checks
        // purchase; a null status turns the check off.
        this.requiresPurchase = purchaseStatus != null;
        this.skipProcessingCheck = false;
        // Set only when the context itself implements RecordSelectionListener; otherwise it stays
        // null until something assigns it.
        if (context instanceof RecordSelectionListener) {
            selectionListener = (RecordSelectionListener) context;
        }
    }

    /** The players that the server's setting record_player may name instead of the main ones. */
    private static final Map<String, Class<?>> PLAYERS = Map.of("new_streaming", NewStreamingActivity.class,
            "exo", ExoActivity.class, "exo2", Exo2Activity.class, "core_youtube", CoreYoutubePlayer2Activity.class);

    /**
     * Hands the record to its player: YouTube, the stream player, or the web player; the setting record_player
     * picks another player for a YouTube record ("core_youtube") or for one with a download link.
     */
    public static void openRecord(RecordListAdapter adapter, AllRecordModel record) {
        // Runs before the player is chosen, so the JSON is saved even when record_player names no
        // known player.
        AppUtils.saveVideoJson(adapter.context, new Gson().toJson(record));
        // A missing or unknown setting gives null from the map, which keeps the main players.
        Class<?> chosen = PLAYERS.get(AppConfig.setting("record_player"));
        boolean youtube = record.getYtFlag() == 1;
        // Example: ytFlag 1 with setting "exo" gives PlayerRecordYoutube2Activity, because only
        // "core_youtube" replaces the YouTube player. ytFlag 0 with a download link and "exo"
        // gives ExoActivity. The same record with "core_youtube" or no setting gives
        // StreamingActivity. A link that AppUtils.isNullOrEmpty rejects gives the web player,
        // whatever the setting.
        Class<?> player = youtube ? (chosen == CoreYoutubePlayer2Activity.class ? chosen : PlayerRecordYoutube2Activity.class)
                : AppUtils.isNullOrEmpty(record.getDownloadLink()) ? WebViewPlayerActivityNew.class
                : chosen != null && chosen != CoreYoutubePlayer2Activity.class ? chosen : StreamingActivity.class;
        // Every player gets the same four extras; videoId carries the file link, not the download
        // link.
        adapter.context.startActivity(new Intent(adapter.context, player).putExtra("title", record.getTitle())
                .putExtra("url", record.getDownloadLink()).putExtra("url2", record.getDownloadLink2()).putExtra("videoId", record.getFileLink()));
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        AllRecordModel record = items.get(position);
        holder.show(record.getTitle(), null, record.getImageUrl(), null);
        // A new action is built on each bind, so a tap acts on the record now at this position and
        // not on one from a recycled row.
        RecordClickAction action = new RecordClickAction(holder, record);
        holder.itemView.setOnClickListener(v -> action.invoke());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
