package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/** Base of the app's screens: preferences, the app's configuration, the pending share link and the loading overlay. */
public class HostActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public AlertDialog alertDialog;
    public DynamicLinkModel dynamicLink;
    public final DynamicLinkGenerator dynamicLinkGenerator = new DynamicLinkGenerator();
    public HostBinding hostBinding;
    public DashboardViewModel dashboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = ApiClient.prefs(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    /** Shows the server's answers to the model's coupons and orders: the amount to pay, the order's status, or why it failed. */
    public void showPaymentAnswers(PaymentViewModel model) {
        model.discountModel.observe(this, d -> Toast.makeText(this,
                getString(R.string.coupon_applied_total, d.getCouponCode(), d.getFinalAmount()), Toast.LENGTH_SHORT).show());
        model.order.observe(this, o -> Toast.makeText(this, o.get("message").getAsString(), Toast.LENGTH_SHORT).show());
        model.error.observe(this, e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show());
    }

    /** The loading overlay and the content it covers. */
    public static final class HostBinding {
        public final View loadingLayout;
        public final View contentView;

        public HostBinding(View loadingLayout, View contentView) {
            this.loadingLayout = loadingLayout;
            this.contentView = contentView;
        }
    }
}
