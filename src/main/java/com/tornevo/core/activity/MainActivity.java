/*
 * Hosts the app's main screen: a fragment area driven by a bottom navigation bar, a notification
 * tab, a main menu dialog, a server pop-up and an optional update prompt. onCreate copies shared
 * preferences and settings into fields and builds the tabs from the current configuration. It
 * keeps rebuilding them whenever the configuration LiveData changes. It selects the first tab on a
 * fresh start and starts the pop-up fetch on a background thread. It also posts deferred tasks to
 * the main looper. Tab selection, menu rows and dialog buttons go to listener classes by type
 * number, and those call back into the public open… and purchase methods here.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import a4.UserSessionManager;
import app.billing.AppConfig;
import app.callbacks.NotificationCountListener;
import app.course.ui.CourseTabsFragment;
import app.course.ui.DashboardFragment;
import app.course.ui.ExamFragment;
import app.listeners.HostActivity;
import app.listeners.ActivityRestartRunnable;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.FailureHandler;
import app.listeners.FirebaseSuccessListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityDeferredTask;
import app.listeners.MultiActionListener;
import app.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.ApiViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** The main screen: the tab's content above the bottom navigation. */
public class MainActivity extends HostActivity implements NotificationCountListener {
    public static int CLASS_INIT;

    public BottomNavigationView bottomNav;
    public Fragment currentFragment;
    public FragmentTransaction fragmentTransaction;
    /**
     * The same DashboardViewModel that HostActivity provides, under another name.
     */
    public DashboardViewModel appConfig;
    public CourseViewModel courseViewModel;
    public SharedPreferences prefs;
    public SharedPreferences sharedPrefs;
    /**
     * prefs, sharedPrefs and sharedpreferences all refer to one SharedPreferences object from
     * HostActivity.
     */
    public SharedPreferences sharedpreferences;
    public String selectedId;
    public String codeLabUrl;
    public String codeHelpUrl;
    public String folderFilter;
    public String courseMode;
    public boolean forceUserDetails;
    public boolean randomNotificationsEnabled;
    public int notificationInterval;
    public Dialog menuDialog;
    public Dialog promptDialog;
    public Dialog popUpDialog;
    public Dialog upSellDialog;
    /**
     * Upsell id to price for the upsells checked in the latest purchase dialog; cleared each time
     * that dialog opens.
     */
    public Map<String, String> upSellItems = new ArrayMap<>();
    /**
     * Defaults to closing the activity.
     */
    public ActionHandler actionHandler = this::finish;
    public TabLayout.Tab notificationTab;
    /**
     * The tab keys last applied to the bar; showTabs compares against it and skips rebuilding when
     * nothing changed.
     */
    private List<String> shownTabs;

    /** The menu's last item. */
    public interface ActionHandler {
        void handle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = sharedPrefs = sharedpreferences = preferences;
        appConfig = dashboardViewModel;
        // Only the UNAUTHORIZED message is acted on here; it posts ActivityRestartRunnable type 0
        // to the UI thread. Other errors are ignored by this observer.
        appConfig.error.observe(this, message -> {
            if (ApiViewModel.UNAUTHORIZED.equals(message)) {
                runOnUiThread(new ActivityRestartRunnable(this, 0));
            }
        });
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // "-1" stands for no stored selection.
        selectedId = prefs.getString("SELECTED_ID", "-1");
        codeLabUrl = prefs.getString("CODE_LAB_URL", "");
        codeHelpUrl = prefs.getString("CODE_HELP_URL", "");
        // A "filter" extra on the launching intent takes precedence over the stored
        // NEW_COURSE_FILTER.
        folderFilter = getIntent().hasExtra("filter") ? getIntent().getStringExtra("filter") : prefs.getString("NEW_COURSE_FILTER", "");
        courseMode = getString(R.string.main_course_mode);
        forceUserDetails = getResources().getBoolean(R.bool.main_force_user_details);
        randomNotificationsEnabled = getResources().getBoolean(R.bool.main_random_notifications);
        notificationInterval = getResources().getInteger(R.integer.main_notification_interval);

        findViewById(R.id.main_menu_button).setOnClickListener(v -> openMainMenu());
        bottomNav = findViewById(R.id.bottomNav);
        // Applies the configuration held now, then reapplies on every update. The first call runs
        // before any fragment exists, so it cannot trigger a tab selection.
        showTabs(appConfig.getConfigurationModel());
        appConfig.configuration.observe(this, this::showTabs);
        bottomNav.setOnItemSelectedListener(new MultiActionListener(this, 1));
        TabLayout notificationTabs = findViewById(R.id.notification_tabs);
        // Added unselected, with its own click listener, so tapping it runs
        // MainActivityClickListener type 1 instead of normal tab selection.
        notificationTab = notificationTabs.newTab().setText(R.string.navigation_notifications);
        notificationTabs.addTab(notificationTab, false);
        notificationTab.view.setOnClickListener(new MainActivityClickListener(this, 1));
        // A one-time read of notification_count/<userId>, not a live listener; the value goes to
        // FirebaseSuccessListener type 2.
        FirebaseDatabase.getInstance().getReference("notification_count").child(String.valueOf(new UserSessionManager(this).getUserId()))
                .get().addOnSuccessListener(this, new FirebaseSuccessListener(this, 2));
        // Selecting the first item fires MultiActionListener, which shows its screen. After a
        // restore this is skipped because the fragment manager restores the shown fragment.
        if (savedInstanceState == null) {
            bottomNav.setSelectedItemId(bottomNav.getMenu().getItem(0).getItemId());
        }

        // The Retrofit call runs blocking on a new single-thread executor, off the main thread.
        // The success and failure listeners are scoped to this activity and run on the main
        // thread. A null body reaches showPopUp, which returns without showing anything.
        Tasks.call(Executors.newSingleThreadExecutor(), () -> ApiClient.getApi(this).getPopUps().execute().body())
                .addOnSuccessListener(this, this::showPopUp)
                .addOnFailureListener(this, new FailureHandler(this, 0));
        Handler handler = new Handler(Looper.getMainLooper());
        // Task 0 runs after onCreate returns; task 1 runs 3000 ms later.
        handler.post(new MainActivityDeferredTask(this, 0));
        handler.postDelayed(new MainActivityDeferredTask(this, 1), 3000);
        // The update prompt is built only when AppConfig has a non-empty update URL.
        if (!AppUtils.isEmpty(AppConfig.getUpdateUrl())) {
            AlertDialog prompt = new AlertDialog.Builder(this).setTitle(R.string.main_update_title)
                    .setMessage(R.string.main_update_message).setPositiveButton(R.string.main_update, null).create();
            // The positive button is given a null listener and then replaced once shown. This
            // replaces the dialog's automatic dismiss with ClickDispatcher type 3, and getButton
            // only returns the button after the dialog is shown.
            prompt.setOnShowListener(d -> prompt.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(new ClickDispatcher(this, prompt, 3)));
            promptDialog = prompt;
            // Kept in promptDialog so deferred task 3, posted 1000 ms later, can use it.
            handler.postDelayed(new MainActivityDeferredTask(this, 3), 1000);
        }
    }

    /** The bar shows the tabs that the server's settings name, else the build's; a changed set keeps the selected tab where it can. */
    private void showTabs(ConfigurationModel config) {
        // The server's main tab list is used when present; otherwise the build's main_tabs array
        // is used.
        List<String> tabs = config != null && config.getMainTabs() != null ? config.getMainTabs()
                : Arrays.asList(getResources().getStringArray(R.array.main_tabs));
        // An empty list leaves the bar as it is rather than clearing it. equals compares contents,
        // so an identical list from a new config object is also skipped.
        if (tabs.isEmpty() || tabs.equals(shownTabs)) {
            return;
        }
        shownTabs = tabs;
        int selected = bottomNav.getSelectedItemId();
        Menu menu = bottomNav.getMenu();
        menu.clear();
        for (String tab : tabs) {
            // Ids and titles are looked up by name, e.g. tab "home" needs id navigation_home and
            // string navigation_home. getIdentifier gives 0 when no resource with that name
            // exists.
            menu.add(Menu.NONE, getResources().getIdentifier("navigation_" + tab, "id", getPackageName()), Menu.NONE,
                    getResources().getIdentifier("navigation_" + tab, "string", getPackageName()));
        }
        // The previously selected tab stays checked if it survived the rebuild. Otherwise, if a
        // screen is already shown, the first item is selected, which fires the listener and swaps
        // the fragment.
        if (menu.findItem(selected) != null) {
            menu.findItem(selected).setChecked(true);
        } else if (currentFragment != null) {
            bottomNav.setSelectedItemId(menu.getItem(0).getItemId());
        }
    }

    /**
     * Checks the item itself, because callers may arrive without the bar's own selection. It then
     * replaces the content container with the fragment, tagged by its simple class name, and keeps
     * the fragment and the transaction in fields.
     */
    private void show(MenuItem item, Fragment fragment) {
        bottomNav.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = fragment;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void openBottomNavHome(MenuItem item) {
        show(item, new DashboardFragment());
    }

    public void openBottomNavMyCourses(MenuItem item) {
        show(item, new CourseTabsFragment());
    }

    /**
     * Downloads and subscriptions open separate activities, so the fragment and the checked tab
     * stay unchanged.
     */
    public void openBottomNavDownloads(MenuItem item) {
        startActivity(new Intent(this, VideoDownloadActivity.class));
    }

    public void openZoneNav(MenuItem item) {
        show(item, new ExamFragment());
    }

    public void openSubscriptionsNav(MenuItem item) {
        startActivity(new Intent(this, TestPassActivity.class));
    }

    /** The menu dialog; each row is one MainActivityClickListener type. */
    public void openMainMenu() {
        // The dialog and its listeners are built once and reused on later opens.
        if (menuDialog == null) {
            menuDialog = new Dialog(this);
            menuDialog.setContentView(R.layout.dialog_main_menu);
            int[] rows = {R.id.menu_preference, R.id.menu_notifications, R.id.menu_exam, R.id.menu_contact, R.id.menu_website,
                    R.id.menu_mail, R.id.menu_call, R.id.menu_social, R.id.menu_close, R.id.menu_exit};
            // types[i] is the MainActivityClickListener type for rows[i]; type 3 has no row here.
            int[] types = {0, 1, 2, 4, 5, 6, 7, 8, 9, 10};
            for (int i = 0; i < rows.length; i++) {
                View row = menuDialog.findViewById(rows[i]);
                row.setOnClickListener(new MainActivityClickListener(this, types[i]));
            }
            Class<?>[] screens = {SettingActivity.class, ChangePasswordActivity.class, UploadImageActivity.class,
                    EligibilityCalculatorActivity.class, ReferralActivity.class, TestimonialActivity.class, MyHelpActivity.class};
            int[] screenRows = {R.id.menu_settings, R.id.menu_change_password, R.id.menu_photo, R.id.menu_eligibility,
                    R.id.menu_referral, R.id.menu_testimonial, R.id.menu_help};
            for (int i = 0; i < screens.length; i++) {
                // Copied into a local so each lambda captures its own screen class.
                Class<?> screen = screens[i];
                menuDialog.findViewById(screenRows[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
            }
        }
        ConfigurationModel config = appConfig.getConfigurationModel();
        // Recomputed on every open, so the referral row follows the latest configuration: shown
        // only when enableReferEarn is "1".
        menuDialog.findViewById(R.id.menu_referral).setVisibility(config != null && "1".equals(config.getEnableReferEarn()) ? View.VISIBLE : View.GONE);
        menuDialog.show();
    }

    /** Dials the number given, or the app's contact number. */
    public void openContact(String number) {
        // Falls back to the main_contact_number string when number is null or empty.
        String phone = AppUtils.isEmpty(number) ? getString(R.string.main_contact_number) : number;
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            // ACTION_DIAL throws when no app handles it; the user gets a toast instead.
            Toast.makeText(this, "No App Found", Toast.LENGTH_SHORT).show();
        }
    }

    public void openCourse(CourseModel course, int bookOption, int singleItem, Object plan) {
        // Only the course id and bookOption travel to CourseActivity.
        Intent intent = new Intent(this, CourseActivity.class);
        intent.putExtra("id", course.getId());
        intent.putExtra("bookOption", bookOption);
        startActivity(intent);
    }

    /** Upsells are offered before the course opens. */
    public void purchaseCourse(CourseModel course) {
        List<CourseUpSellModel> upSells = course.getUpSellModelList();
        // A course without upsells opens straight away.
        if (AppUtils.isEmptyList(upSells)) {
            openCourse(course, 0, 0, null);
            return;
        }
        String[] titles = new String[upSells.size()];
        for (int i = 0; i < titles.length; i++) {
            // Each choice reads "title (price)".
            titles[i] = upSells.get(i).getTitle() + " (" + upSells.get(i).getPrice() + ")";
        }
        upSellItems.clear();
        // Checking a row stores its id and price, unchecking removes it, so upSellItems holds
        // exactly the checked upsells when Proceed is pressed.
        upSellDialog = new AlertDialog.Builder(this).setMultiChoiceItems(titles, null, (d, which, checked) -> {
                    if (checked) {
                        upSellItems.put(upSells.get(which).getId(), upSells.get(which).getPrice());
                    } else {
                        upSellItems.remove(upSells.get(which).getId());
                    }
                }).setPositiveButton(R.string.proceed, null).show();
        ((AlertDialog) upSellDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, course, 9));
    }

    /** The first home pop-up; a tap opens what it points to. */
    private void showPopUp(PopUpResponseModel response) {
        // Nothing is shown for a missing response, an empty list, or an activity already
        // finishing, because a dialog cannot attach to a finishing window.
        if (response == null || AppUtils.isEmpty(response.getPopUpModelArrayList()) || isFinishing()) {
            return;
        }
        // Only the first pop-up of the list is shown.
        PopUpModel model = response.getPopUpModelArrayList().get(0);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new ClickHandler(this, model, 6));
        popUpDialog = new Dialog(this);
        popUpDialog.setContentView(image);
        Glide.with(this).load(model.getImageLink()).into(image);
        popUpDialog.show();
    }

    public void handleFailure() {
        Toast.makeText(this, R.string.main_load_failed, Toast.LENGTH_SHORT).show();
    }
}
