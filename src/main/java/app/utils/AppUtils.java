/*
 * Static helpers used across the app, several under more than one alias name. Text and list checks
 * treat null as empty. String lookups go through Appx.getContext(), so they need no caller
 * context. Preferences come from UserSessionManager, and the write helpers store Gson JSON or
 * string sets there with apply(). Sharing and link helpers start system intents and fall back to a
 * toast or a text-only share when that fails. The formatters turn amounts, seconds, millis and
 * size strings into display text or byte counts.
 */
package app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConfig;
import app.logging.Logger2;
import a4.UserSessionManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The app's shared helpers: texts, lists, resources, permissions, prices, sharing and settings. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Null counts as empty; whitespace does not, so " " is not empty here but is blank for
     * isBlank.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyText(CharSequence s) {
        return isEmpty(s);
    }

    /**
     * Trims before testing, so " \t" and null are blank while "a " is not.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    /**
     * Resolves through Appx.getContext() rather than a caller's context; the aliases below all
     * return this.
     */
    public static String getString(int resId) {
        return Appx.getContext().getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    /**
     * These are the same preferences that the save and mark helpers below write to.
     */
    public static SharedPreferences getPreferences(Context context) {
        return UserSessionManager.getPreferences(context);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return getPreferences(context);
    }

    public static String getUserPhone() {
        return new UserSessionManager(Appx.getContext()).getUserPhone();
    }

    public static void log(String message) {
        Logger2.log(message);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    /**
     * Writes the bitmap as a full-quality PNG to one fixed file in the external cache, replacing
     * the last shared image, then sends it with the text. Any exception along the way, in writing
     * or in starting the chooser, falls back to a text-only share.
     */
    public static void shareImage(Context context, Bitmap bitmap, String text) {
        try {
            File file = new File(context.getExternalCacheDir(), "share_image.png");
            // The stream is closed before the intent goes out, so the file is complete when it is
            // read.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        } catch (Exception e) {
            shareText(context, text);
        }
    }

    /**
     * A URL that no installed app can open makes startActivity throw; that is caught and shown as
     * a toast.
     */
    public static void openLink(String url, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(context, R.string.no_app_to_open_link, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A blank or null link shows the same toast as an unopenable one instead of launching
     * anything.
     */
    public static void openSocialLinks(Context context, String url) {
        if (isBlank(url)) {
            Toast.makeText(context, R.string.no_app_to_open_link, Toast.LENGTH_SHORT).show();
            return;
        }
        openLink(url, context);
    }

    public static void showSocialLinks(Context context, String url) {
        openSocialLinks(context, url);
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(storagePermission());
    }

    public static void requestPermission(ActivityResultLauncher<String> launcher) {
        requestStoragePermission(launcher);
    }

    /**
     * API 33 and up asks for READ_MEDIA_IMAGES; older versions ask for READ_EXTERNAL_STORAGE. Both
     * the check and the request use this method, so they always ask about the same permission.
     */
    public static String storagePermission() {
        return android.os.Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * With no focused view, the decor view's window token is used, so the keyboard is still
     * closed.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Counts a connected active network, without the internet-capability test that
     * NetworkUtils.isConnected makes.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Masks the size bits of screenLayout, so large and xlarge screens both count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getResizeMode() {
        return AppConfig.getPlayerResizeMode();
    }

    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        // An empty list has no end to reach: its first page is still on the way.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // canScrollVertically(1) is false once the last row is in view, so a filled list too short
        // to scroll also reports its end.
        return adapter != null && adapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1);
    }

    /**
     * The app logo stands in both while loading and on error.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
    }

    public static void loadThumbnail(Context context, ImageView imageView, String url) {
        if (isBlank(url)) {
            imageView.setImageResource(R.drawable.app_logo);
        } else {
            loadImage(context, imageView, url);
        }
    }

    /**
     * US symbols keep a dot as the decimal separator in any locale, and "0.##" drops trailing
     * zeros. For example, 1200.0 gives the rupee symbol followed by "1200", and 499.5 gives
     * "499.5".
     */
    public static String formatPrice(double amount) {
        return getString(R.string.rupee_symbol) + new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /**
     * Always shows two decimals, using the device locale's symbols: 5 gives "5.00" where the
     * separator is a dot.
     */
    public static String formatAmount(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /**
     * Hours appear only when non-zero: 3725 splits into 1 h, 2 m and 5 s and gives "01:02:05",
     * while 125 gives "02:05".
     */
    public static String formatTime(long seconds) {
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * Month names follow the device locale; a null millis throws NullPointerException when it is
     * unboxed for Date.
     */
    public static String formatTimestamp(Long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Counts whole days, truncated: 36 hours gives 1, and an end before the start gives a negative
     * count.
     */
    public static long daysBetween(Date start, Date end) {
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /**
     * Expects a number, whitespace, then an optional unit. Units are case-insensitive powers of
     * 1024, and an unknown or missing unit means bytes. "1.5 mb" gives 1.5 × 1048576 = 1572864.
     * "1.5MB" with no space fails in parseDouble with NumberFormatException.
     */
    public static long parseSize(String size) {
        String[] parts = size.trim().split("\\s+");
        double value = Double.parseDouble(parts[0]);
        String unit = parts.length > 1 ? parts[1].toUpperCase(Locale.US) : "B";
        int power = "KB".equals(unit) ? 1 : "MB".equals(unit) ? 2 : "GB".equals(unit) ? 3 : 0;
        return (long) (value * Math.pow(1024, power));
    }

    /**
     * Form-encodes in UTF-8, so a space becomes "+"; on an exception the input is returned
     * unchanged.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * The valued forms go first, because removing the bare "&save_flag" first would leave "=1" or
     * "=0" behind. For example, "a?x=1&save_flag=1" gives "a?x=1".
     */
    public static String cleanUrl(String url) {
        return url.replace("&save_flag=1", "").replace("&save_flag=0", "").replace("&save_flag", "");
    }

    /**
     * Prefers the MIME type the content resolver reports, as for content URIs, and otherwise takes
     * the extension from the URI text. Either way the result can be null or empty when nothing
     * matches.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type != null) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /**
     * The viewport tag makes the web view lay the content out at device width and scale 1.
     */
    public static String wrapWebContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + html + "</body></html>";
    }

    /**
     * Collapses each pair of backslash characters into one; null gives an empty string.
     */
    public static String formatMath(String text) {
        return text == null ? "" : text.replace("\\\\", "\\");
    }

    /**
     * Null or blank ids become "-1"; other ids lose their surrounding whitespace.
     */
    public static String normalizeId(String id) {
        return isBlank(id) ? "-1" : id.trim();
    }

    public static boolean isFolderCourseMode(String courseMode) {
        return getString(R.string.course_mode_folder).equals(courseMode);
    }

    public static boolean isSearchEnabled() {
        return AppConfig.isSearchEnabled();
    }

    public static boolean isOptionDisabled() {
        return AppConfig.isPurchaseDisabled();
    }

    public static boolean isPaymentDisabled(CourseModel course) {
        return AppConfig.isPurchaseDisabled();
    }

    public static boolean showTestSeriesForTestPass() {
        return AppConfig.isTestSeriesForTestPass();
    }

    public static String getCourseAmount(CourseModel course) {
        return course.getPrice();
    }

    public static String getCoursePrice(CourseModel course) {
        return course.getPrice();
    }

    public static boolean hasStudyMaterial(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    public static boolean hasBookModel(CourseModel course) {
        return course.getBookModel() != null;
    }

    /**
     * "-10" marks a free course and is tested first. A blank price hides the label. Otherwise a
     * price of "499" shows as the rupee symbol followed by 499.
     */
    public static void setupPriceLabel(TextView label, CourseModel course) {
        if ("-10".equals(course.getPrice())) {
            label.setText(R.string.free);
        } else if (isBlank(course.getPrice())) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(getString(R.string.rupee_symbol) + course.getPrice());
        }
    }

    /**
     * Stores the model as JSON under PURCHASE_NOTIFICATION, replacing any earlier one; nothing is
     * sent from here.
     */
    public static void sendPurchaseNotification(Context context, PurchaseNotificationModel model) {
        getPreferences(context).edit().putString("PURCHASE_NOTIFICATION", new Gson().toJson(model)).apply();
    }

    /**
     * Any object is serialized with Gson under CURRENT_QUALITY, replacing the previous choice.
     */
    public static void setSelectedItem(Object quality) {
        getPreferences(Appx.getContext()).edit().putString("CURRENT_QUALITY", new Gson().toJson(quality)).apply();
    }

    public static void saveVideoJson(Context context, String json) {
        getPreferences(context).edit().putString("VIDEO_JSON", json).apply();
    }

    public static void markAsCompleted(AllRecordModel record, Context context, Object listener) {
        markCompleted(context, record.getId());
    }

    public static void markVideoCompleted(AllRecordModel video, Context context, Object listener) {
        markCompleted(context, video.getId());
    }

    private static void markCompleted(Context context, String id) {
        SharedPreferences prefs = getPreferences(context);
        // The set returned by getStringSet must not be changed in place, so it is copied before
        // the id is added. A repeated id leaves the set as it was.
        Set<String> done = new HashSet<>(prefs.getStringSet("COMPLETED_VIDEOS", new HashSet<>()));
        done.add(id);
        prefs.edit().putStringSet("COMPLETED_VIDEOS", done).apply();
    }
}
