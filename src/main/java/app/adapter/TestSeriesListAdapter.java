package app.adapter;

import app.listeners.ClickHandler2;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import java.util.List;

/** Test series; a premium list opens the series, a free one only names it. */
public final class TestSeriesListAdapter extends ListRowAdapter<QuizTestSeriesDataModel> {
    public final List<QuizTestSeriesDataModel> tests;
    public final boolean isPremium;
    public final LinkHost host;

    /** Opens an in-app link, or shows a message. */
    public interface LinkHost {
        void openDynamicLink(DynamicLinkModel link);

        void showMessage(String message);
    }

    public TestSeriesListAdapter(List<QuizTestSeriesDataModel> tests, boolean isPremium, LinkHost host) {
        super(tests);
        this.tests = items;
        this.isPremium = isPremium;
        this.host = host;
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.show(tests.get(position).getTitle(), null, tests.get(position).getLogo(), null);
        holder.itemView.setOnClickListener(new ClickHandler2(this, position, 8));
    }
}
