/*
 * Lists a course's test series with title, logo and a Share button. The row tap goes to a
 * ClickHandler in mode 20 and the button to a ClickDispatcher in mode 24, each given this adapter
 * and the series. The listener, the action handler and the useDynamicLink flag are public final
 * fields, reachable from any class that holds the adapter.
 */
package app.adapter;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import java.util.List;

/** Test series of a course: a tap opens the series, Share shares it. */
public final class CourseTestSeriesAdapter extends ListRowAdapter<CourseTestSeriesDataModel> {
    public final TestSeriesListener listener;
    public final ActionHandler actionHandler;
    /**
     * Final, so the choice between link sharing and title sharing is fixed when the adapter is
     * built.
     */
    public final boolean useDynamicLink;

    public interface TestSeriesListener {
        void onTestSeriesClick(CourseTestSeriesDataModel testSeries);
    }

    /** Shares a series by link, or by its title where links are off. */
    public interface ActionHandler {
        void openDynamicLink(DynamicLinkModel link);

        void openByTitle(String title);
    }

    public CourseTestSeriesAdapter(List<CourseTestSeriesDataModel> series, TestSeriesListener listener,
            ActionHandler actionHandler, boolean useDynamicLink) {
        super(series);
        this.listener = listener;
        this.actionHandler = actionHandler;
        this.useDynamicLink = useDynamicLink;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CourseTestSeriesDataModel series = items.get(position);
        holder.show(series.getTitle(), null, series.getLogo(), holder.itemView.getContext().getString(R.string.share));
        // The row and its button get different click classes and modes. A tap on the clickable
        // button is consumed there and does not also reach the row. Each bind replaces both
        // listeners.
        holder.itemView.setOnClickListener(new ClickHandler(this, series, 20));
        holder.action.setOnClickListener(new ClickDispatcher(this, series, 24));
    }
}
