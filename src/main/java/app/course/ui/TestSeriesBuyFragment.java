/*
 * Inflates the buy layout for the series passed in and sends share and buy taps to
 * SearchClickListener kinds 9, 11 and 15, each of which receives this fragment. Binding holds the
 * two views the buy flow toggles, a progress view and the buy button. buyTestSeries hides the
 * progress view, shows the button again and then fires kind 15 directly.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.billing.PlayBillingHelper;
import app.binding.PaymentsBinding;

/** One test series (argument "testSeriesModel") with its share and buy buttons. */
public class TestSeriesBuyFragment extends BaseFragment {
    public TestSeriesModel testSeriesModel;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * Created with the activity and this fragment before any click can reach it.
     */
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    public Binding binding;

    public static final class Binding {
        public final View progressView;
        public final View buyButton;

        /**
         * Both ids must exist in fragment_test_series_buy; otherwise findViewById leaves the field
         * null.
         */
        Binding(View root) {
            progressView = root.findViewById(R.id.test_series_buy_progress);
            buyButton = root.findViewById(R.id.test_series_buy);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read first because the title and the offline price both need it; requireArguments throws
        // if no bundle was set.
        testSeriesModel = (TestSeriesModel) requireArguments().getSerializable("testSeriesModel");
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        playBillingHelper = new PlayBillingHelper(requireActivity(), this);
        View root = inflater.inflate(R.layout.fragment_test_series_buy, container, false);
        binding = new Binding(root);
        ((TextView) root.findViewById(R.id.test_series_buy_title)).setText(testSeriesModel.getTitle());
        root.findViewById(R.id.test_series_share).setOnClickListener(new SearchClickListener(this, 9));
        // On the offline form the buy shows the price and goes on to the payment sheet (15), as the online buy does.
        boolean form = requireActivity() instanceof OfflineTestFormActivity;
        binding.buyButton.setOnClickListener(new SearchClickListener(this, form ? 15 : 11));
        // Only the offline form shows the offer price on the button; elsewhere the layout's own
        // text stays.
        if (form) {
            ((TextView) binding.buyButton).setText(getString(R.string.buy_for, testSeriesModel.getOfferPrice()));
        }
        return root;
    }

    /** Opens the payment sheet of the series and gives the buy button back. */
    public void buyTestSeries() {
        // The progress view is hidden and the button shown before the sheet opens, so the button
        // is back in its normal state.
        binding.progressView.setVisibility(View.GONE);
        binding.buyButton.setVisibility(View.VISIBLE);
        // Passes the buy button as the clicked view, just as a real tap would.
        new SearchClickListener(this, 15).onClick(binding.buyButton);
    }
}
