/*
 * Shows each counselling session with its title, its rupee price and a buy label. Buy goes to
 * ClickHandler with kind 18 and the session. A row tap goes to ClickDispatcher with kind 22, the
 * session and a CounsellingViewHolder inflated from the activity.
 */
package app.adapter;

import android.view.LayoutInflater;
import app.binding.CounsellingViewHolder;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import java.util.List;

/** Counselling sessions; Buy opens the payment sheet for the session, a row tap its page. */
public final class CounsellingAdapter extends ListRowAdapter<CounsellingDataModel> {
    public final CounsellingActivity counsellingActivity;

    public CounsellingAdapter(CounsellingActivity counsellingActivity, List<CounsellingDataModel> sessions) {
        super(sessions);
        this.counsellingActivity = counsellingActivity;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CounsellingDataModel session = items.get(position);
        holder.show(session.getCTitle(), "\u20b9 " + session.getCPrice(), null, counsellingActivity.getString(R.string.buy_now));
        holder.action.setOnClickListener(new ClickHandler(this, session, 18));
        // A new CounsellingViewHolder is inflated on every bind, not on the tap, and handed to the
        // dispatcher.
        holder.itemView.setOnClickListener(new ClickDispatcher(CounsellingViewHolder.inflate(LayoutInflater.from(counsellingActivity)), session, 22));
    }
}
