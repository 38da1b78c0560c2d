/*
 * Handles a click on one record row. It first reports the row's position to the adapter's
 * selection listener. It then uses the adapter's requiresPurchase, skipProcessingCheck and
 * purchaseStatus, together with the record's live status and free flag, to choose between
 * RecordListAdapter.openRecord and a toast. All of these values are read from the holder's adapter
 * at click time, so a change to them after the row was bound takes effect on the next click.
 */
package app.adapter;

import android.content.Context;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;

import kotlin.jvm.functions.Function0;
import adapter.RecordListAdapter;
import listeners.RecordSelectionListener;

public final class RecordClickAction implements Function0 {
    public final RecordListAdapter.RecordViewHolder holder;
    public final AllRecordModel record;

    public RecordClickAction(RecordListAdapter.RecordViewHolder holder, AllRecordModel record) {
        this.holder = holder;
        this.record = record;
    }

    // Opens the record unless it is still processing or has to be purchased first.
    @Override
    public final Object invoke() {
        // The listener is told before any check runs, so it hears even clicks that end in a toast.
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder has no bound
        // position.
        RecordSelectionListener selectionListener = holder.adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onRecordSelected(holder.getAdapterPosition());
        }
        wd.DebugLog.debug("onClick: %s", record.toString());
        RecordListAdapter adapter = holder.adapter;
        // Trace: requiresPurchase true, skipProcessingCheck false, live status "1", purchaseStatus
        // null, free flag "1". The processing check passes, the purchase check fails, and the free
        // flag lets the record open.
        if (!adapter.requiresPurchase) {
            if (adapter.skipProcessingCheck) {
                RecordListAdapter.openRecord(adapter, record);
            } else if ("0".equals(record.getLiveStatus())) {
                Context context = holder.adapter.context;
                Toast.makeText(context, context.getResources().getString(com.rv.manushi.study.R.string.processing_video_message),
                        Toast.LENGTH_SHORT).show();
            } else {
                RecordListAdapter.openRecord(holder.adapter, record);
            }
        } else if (adapter.skipProcessingCheck) {
            String purchaseStatus = adapter.purchaseStatus;
            // Any non-null status other than "0", such as "1", counts as purchased. A null or "0"
            // status falls through to the free-flag test.
            if (purchaseStatus != null && !purchaseStatus.equals("0")) {
                RecordListAdapter.openRecord(holder.adapter, record);
            } else if (record.getFreeFlag().equals("0")) {
                Toast.makeText(holder.adapter.context, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
            } else {
                RecordListAdapter.openRecord(holder.adapter, record);
            }
        } else if ("0".equals(record.getLiveStatus())) {
            Context context = holder.adapter.context;
            Toast.makeText(context, context.getResources().getString(com.rv.manushi.study.R.string.processing_video_message), Toast.LENGTH_SHORT)
                    .show();
        } else {
            String purchaseStatus = holder.adapter.purchaseStatus;
            if (purchaseStatus != null && !purchaseStatus.equals("0")) {
                RecordListAdapter.openRecord(holder.adapter, record);
            } else if (record.getFreeFlag().equals("0")) {
                Toast.makeText(holder.adapter.context, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
            } else {
                RecordListAdapter.openRecord(holder.adapter, record);
            }
        }
        return null;
    }
}
