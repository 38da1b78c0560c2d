/*
 * Shared base for the app's fragments. onAttach caches the context, the host activity and the
 * preferences. onCreate takes activity-scoped view models that sibling fragments share.
 * onViewCreated connects a market data view model when the subclass implements MarketDataListener.
 * Helpers close the loading dialog, show or request a discount, rebuild the fragment's view, and
 * open the book order or Aadhaar screens with the course attached.
 */
package app.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import app.binding.PaymentsBinding;
import app.listeners.DynamicLinkGenerator;
import listener.MarketDataListener;

/** Base of the app's fragments: host, preferences, shared view models and the pending share link. */
public class BaseFragment extends Fragment {
    public static final int stableMarker = 0;
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences sharedPreferences;
    public DynamicLinkModel pendingDynamicLink;
    public final DynamicLinkGenerator dynamicLinkGenerator = new DynamicLinkGenerator();
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity and hostActivity refer to the same object, and prefs and sharedPreferences hold
        // the same preferences; subclasses may use either name.
        this.activity = requireActivity();
        this.hostActivity = activity;
        this.prefs = sharedPreferences = ApiClient.prefs(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment in the same activity gets the same view model
        // instances.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        courseViewModel = provider.get(CourseViewModel.class);
        customPaymentViewModel = provider.get(CustomPaymentViewModel.class);
        dashboardViewModel = provider.get(DashboardViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this instanceof MarketDataListener) {
            // The market data model is scoped to this fragment, and its listener is set again each
            // time the view is created.
            new ViewModelProvider(this).get(SensexDataViewModel.class).listener = (MarketDataListener) this;
        }
    }

    public Context getHostContext() {
        // Returns the context cached in onAttach, or the activity if that is null; both are null
        // before the first attach.
        return context != null ? context : activity;
    }

    public void hideLoadingDialog() {
        // The check skips the dismiss when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows the discounted amount on the payment sheet. */
    public void applyDiscount(PaymentsBinding binding, DiscountModel discountModel) {
        if (discountModel != null) {
            // For a final amount of 450, the view shows the config_currency text followed by 450.
            // A null discount leaves the amount as it was.
            binding.amountView.setText(getString(R.string.config_currency) + discountModel.getFinalAmount());
        }
    }

    /** Asks the server for the discount of an item again. */
    public void handleDiscountRequest(String couponCode, String itemId, String itemType) {
        // A null coupon is sent as an empty string. The request takes itemType before itemId, the
        // reverse of this method's parameter order.
        customPaymentViewModel.applyDiscount(activity, new DiscountRequestModel(couponCode == null ? "" : couponCode, "", itemType, itemId));
    }

    /** Builds the fragment's view again, which repeats its requests. */
    public void retryRequest() {
        // Detaching and attaching with commitNow runs synchronously, so the view is destroyed and
        // rebuilt at once, and onCreateView and onViewCreated run again.
        getParentFragmentManager().beginTransaction().detach(this).commitNow();
        getParentFragmentManager().beginTransaction().attach(this).commitNow();
    }

    public void startBookOrder(CourseModel courseModel) {
        Bundle bundle = new Bundle();
        // The course goes in under the key "courseModel"; putSerializable needs CourseModel to be
        // Serializable.
        bundle.putSerializable("courseModel", courseModel);
        startActivity(new Intent(requireContext(), BookOrderDetailActivity.class).putExtras(bundle));
    }

    public void showAadharVerification(CourseModel courseModel) {
        Bundle bundle = new Bundle();
        // Sent under the same "courseModel" key as the book order screen.
        bundle.putSerializable("courseModel", courseModel);
        startActivity(new Intent(requireContext(), AadhaarActivity.class).putExtras(bundle));
    }
}
