package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.DashboardViewModel;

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
