/*
 * Robolectric tests that drive the app against a local AppServer. They follow the current-affairs
 * tile from the home list into its article list, then share the first article and open it in the
 * native or the web PDF viewer. They also cover a pop-up link, the doubts page of My Courses and a
 * purchase's invoice. No real activity stack runs: each test reads the intent a screen started
 * from its Robolectric shadow and builds that activity itself. Tests that need other data load the
 * server's JSON, edit it and swap the server through TestServer.restart.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CurrentAffairsAdapter;
import app.adapter.HomeAdapter;
import app.adapter.RowViewHolder;
import app.course.ui.CertificateView;
import app.course.ui.CourseTabsFragment;
import app.course.ui.DashboardFragment;
import app.course.ui.DoubtsFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RatingBar;
import com.google.android.exoplayer2.ui.PlayerView;
import java.util.Arrays;
import org.robolectric.annotation.GraphicsMode;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.tornevo.core.network.ApiClient;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The home tile's current affairs (CurrentAffairsAdapter → PdfViewerActivity) and the doubts page of My Courses. */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsAndDoubtsTest {
    /**
     * The running server. Tests that restart it with edited data reassign this field, so tearDown
     * stops the server that is actually running.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server before each test means each test starts from the unedited data unless it
        // restarts with its own.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when an assertion fails, so the server's resources are released
        // after a failing test too.
        server.stop();
    }

    /** The home tile's current affairs, its first article. */
    private static CurrentAffairsAdapter.CurrentAffairsViewHolder firstArticle() throws Exception {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached before it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen is whatever fragment sits in the content container; the cast fails the
        // test if another screen is there.
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(com.razorpay.R.id.content);
        // Rows are clicked only after the list's adapter has become a ConcatAdapter, which the
        // test treats as the point at which the home rows exist.
        assertTrue(TestServer.await(() -> home.recyclerView.getAdapter() instanceof ConcatAdapter));
        // The row at adapter position 3 is the tile this helper relies on; its click starts
        // CurrentAffairsActivity instead of changing the home screen in place.
        PurchaseGateTest.row(home.recyclerView, 3).itemView.performClick();
        // The intent the tile started is replayed into a new activity, so the list gets exactly
        // the extras the tile put in.
        CurrentAffairsActivity list = Robolectric.buildActivity(CurrentAffairsActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_recycler);
        // The served data holds two current-affairs articles. Waiting for both means the row at
        // position 0 is bound before it is taken.
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 2));
        // The cast assumes the first row is an article holder; a header row there would fail the
        // test with a ClassCastException.
        return (CurrentAffairsAdapter.CurrentAffairsViewHolder) PurchaseGateTest.row(rows, 0);
    }

    /**
     * Native graphics mode makes Bitmap drawing real, so the rendered page can be checked for
     * non-white pixels further down.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArticleOpensItsPdfAndSharesItsLink() throws Exception {
        CurrentAffairsAdapter.CurrentAffairsViewHolder first = firstArticle();
        // The holder's outer adapter keeps its hosting activity, which is the list screen whose
        // shadow records the intents started by the row's clicks.
        CurrentAffairsActivity list = (CurrentAffairsActivity) first.outer.activity;
        assertEquals("Budget 2026 at a glance", first.titleText.getText().toString());

        // The share area starts a chooser; the real share intent is nested in it under
        // EXTRA_INTENT, and its text must carry the article's file path.
        first.shareLayout.performClick();
        Intent share = Shadows.shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/files/ca-1.pdf"));

        // A tap on the row body, unlike one on the share area, starts the native PDF viewer.
        first.itemLayout.performClick();
        Intent open = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        // pdfFile stays null until the download is written, so the file checks below wait for it.
        assertTrue(TestServer.await(() -> viewer.pdfFile != null));
        // ISO-8859-1 maps each byte to one char unchanged, so the file's first four bytes can be
        // matched exactly against the PDF header text.
        assertTrue(new String(Files.readAllBytes(viewer.pdfFile.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // The PDF view's first child holds the rendered pages as ImageViews; the served file is
        // expected to render as a single page.
        ViewGroup pages = (ViewGroup) viewer.binding.pdfView.getChildAt(0);
        assertTrue(TestServer.await(() -> pages.getChildCount() == 1));
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // One int per pixel: a 100 by 50 page would need 5000 entries, which getPixels fills row
        // by row with the width as stride.
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // A page that drew nothing would be entirely white, so any other colour proves content was
        // rendered.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p != Color.WHITE));
        // The file closes cleanly once drawn: no error shows (MultiActionListener 9).
        assertEquals(View.GONE, viewer.binding.errorArea.getVisibility());
    }

    /** The viewer of the first article, opened from the list, with the article linked on the server to the given link. */
    private PdfViewerActivity viewArticleLinkedTo(String link) throws Exception {
        // The first entry of current_affairs_daily gets the given pdf_link before the restart, so
        // the list's first row opens that link.
        JsonObject data = AppServer.loadData(null);
        data.getAsJsonObject("content").getAsJsonArray("current_affairs_daily").get(0).getAsJsonObject().addProperty("pdf_link", link);
        // Reassigning the field keeps tearDown pointed at the restarted server rather than at the
        // one just replaced.
        server = TestServer.restart(server, data);
        CurrentAffairsAdapter.CurrentAffairsViewHolder first = firstArticle();
        first.itemLayout.performClick();
        // The row's context is the list activity, whose shadow holds the intent the row's click
        // started.
        return Robolectric.buildActivity(PdfViewerActivity.class,
                Shadows.shadowOf((Activity) first.itemView.getContext()).getNextStartedActivity()).setup().get();
    }

    /** An article whose link holds no PDF is fetched once more, then the viewer shows its error (MultiActionListener 9). */
    @Test
    public void anArticleWhoseLinkHoldsNoPdfShowsTheError() throws Exception {
        // The link points at a server path that does not answer with a PDF file.
        PdfViewerActivity viewer = viewArticleLinkedTo("http://127.0.0.1:8080/popups");
        assertTrue(TestServer.await(() -> viewer.binding.errorArea.getVisibility() == View.VISIBLE));
        // A false retry flag shows the viewer will not fetch the link again after the error.
        assertFalse(viewer.retryEnabled);
    }

    /** An article that the server does not have says so, and leaves no file that a later open would show in its place (BackgroundTask 8). */
    @Test
    public void anArticleThatFailsToDownloadLeavesNoFile() throws Exception {
        // The server has no file at this path, so the download fails.
        PdfViewerActivity viewer = viewArticleLinkedTo("http://127.0.0.1:8080/missing/article.pdf");
        // This failure is reported by a toast, so the wait is on the latest toast's text rather
        // than on a view.
        assertTrue(TestServer.await(() -> viewer.getString(R.string.error_loading_pdf).equals(ShadowToast.getTextOfLatestToast())));
        // article.pdf is the last segment of the link. Its absence in the files directory shows
        // that nothing from the failed fetch was kept for a later open to show.
        assertFalse(new File(viewer.getFilesDir(), "article.pdf").exists());
    }

    @Test
    public void theWebViewerVariantOffersTheArticleForSaving() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // A pdf_viewer value of web in config makes the article open in PdfWebViewActivity instead
        // of the native viewer.
        data.getAsJsonObject("config").addProperty("pdf_viewer", "web");
        server = TestServer.restart(server, data);
        CurrentAffairsAdapter.CurrentAffairsViewHolder first = firstArticle();
        first.itemLayout.performClick();
        PdfWebViewActivity viewer = Robolectric.buildActivity(PdfWebViewActivity.class,
                Shadows.shadowOf(first.outer.activity).getNextStartedActivity()).setup().get();
        // The download button stays hidden until the page's WebView reports a download.
        assertEquals(View.GONE, viewer.binding.downloadButton.getVisibility());
        // The test calls the WebView's download listener itself with the article's URL and a PDF
        // mime type, standing in for the page asking to download.
        Shadows.shadowOf(viewer.binding.webView).getDownloadListener()
                .onDownloadStart(viewer.pdfModel.getUrl(), "", "", "application/pdf", 800);
        assertEquals(View.VISIBLE, viewer.binding.downloadButton.getVisibility());
        // This is the first of the two requests the DownloadManager shadow counts below.
        viewer.binding.downloadButton.performClick();
        assertEquals(viewer.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        // Its open button downloads the article too, as its save flag is not "3" (ViewClickHandler 2).
        viewer.findViewById(R.id.open_button).performClick();
        // Two requests are counted: one from the download button and one from the open button.
        assertEquals(2, Shadows.shadowOf((android.app.DownloadManager) viewer.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The back control finishes the viewer.
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aPopUpLinkOpensItsPageWhosePdfDownloads() throws Exception {
        JsonObject data = AppServer.loadData(null);
        // CoursesStoreTest.activePopUp edits the data so that main shows a pop-up once it starts.
        CoursesStoreTest.activePopUp(data, "5");
        server = TestServer.restart(server, data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pop-up dialog only exists after main's data arrives, so its field is awaited before
        // the dialog is touched.
        assertTrue(TestServer.await(() -> main.popUpDialog != null));
        ((ViewGroup) main.popUpDialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The click on the first child of the pop-up's content started a WebViewActivity, which is
        // built from that intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(page.url.endsWith("/files/ca-1.pdf"));
        WebView web = page.findViewById(R.id.web_view);
        // The download is triggered through the WebView's listener, as in the web viewer test, and
        // must toast that it started.
        Shadows.shadowOf(web).getDownloadListener().onDownloadStart(page.url, "", "", "application/pdf", 800);
        assertEquals(page.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDoubtsPageListsDoubtsPlaysAnAnswerAndPostsANewOne() throws Exception {
        // Signing in first gives the profile and My Courses requests a user to load courses for.
        TestServer.signIn("asha@example.com", "asha123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Selecting the profile tab leads to the user's courses being stored under my_courses; the
        // default "[]" has length 2, so more than 2 characters means a non-empty array.
        main.bottomNav.setSelectedItemId(R.id.navigation_profile);
        assertTrue(TestServer.await(() -> ApiClient.prefs(main).getString("my_courses", "[]").length() > 2));
        main.bottomNav.setSelectedItemId(R.id.navigation_my_courses);
        // Idling the main looper runs the pending tab change, so currentFragment is the courses
        // tabs screen.
        ShadowLooper.idleMainLooper();
        View pages = ((CourseTabsFragment) main.currentFragment).binding.viewPager;
        // The pager is measured and laid out at 480 by 800 by hand, so it has a size in which to
        // lay out its pages.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        ((CourseTabsFragment) main.currentFragment).binding.tabLayout.getTabAt(1).select();
        // Tab 1 is taken as the doubts tab; idling lets the pager create its fragment.
        ShadowLooper.idleMainLooper();
        // The doubts fragment is read from the tabs adapter's static map, keyed by the tab's
        // title.
        DoubtsFragment doubts = (DoubtsFragment) CourseTabsFragment.tabsAdapter.fragments.get("Doubts");
        // The doubt adapter is null until the list arrives, so the wait checks both that it exists
        // and that it holds the single served doubt.
        assertTrue(TestServer.await(() -> doubts.doubtListAdapter != null && doubts.doubtListAdapter.getItemCount() == 1));
        RowViewHolder row = (RowViewHolder) PurchaseGateTest.row(doubts.recyclerView, 0);
        assertEquals("Why is a 10% rise then a 10% fall a net loss?", row.title.getText().toString());
        row.itemView.performClick();
        // The row's click started the answer player, carrying the doubt's title as the title
        // extra.
        Intent answer = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDoubtPlayerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(row.title.getText().toString(), answer.getStringExtra("title"));
        // The answer plays, and its rating thanks once stars are given (DispatchingClickListener 1, RatingChangeListener2).
        VideoDoubtPlayerActivity player = Robolectric.buildActivity(VideoDoubtPlayerActivity.class, answer).setup().get();
        // The player's current media item must point at the doubt's answer video.
        assertTrue(((PlayerView) player.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString()
                .endsWith("/files/doubt-1-answer.mp4"));
        player.findViewById(R.id.rate_button).performClick();
        // The latest dialog is the one the rate button just opened.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        rating.findViewById(R.id.submit_button).performClick();
        assertEquals(player.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
        // Its fullscreen button turns the screen (ViewClickHandler 12).
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());

        ((ViewGroup) doubts.getView()).getChildAt(1).performClick();
        // The click on the doubts view's second child started AddDoubtActivity, which is built
        // from that intent.
        AddDoubtActivity add = Robolectric.buildActivity(AddDoubtActivity.class, Shadows.shadowOf(main).getNextStartedActivity())
                .setup().get();
        ViewGroup form = add.binding.getRoot();
        // The form's last child is its post control. With the input empty it only toasts and does
        // not post.
        form.getChildAt(form.getChildCount() - 1).performClick();
        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        add.binding.doubtInput.setText("What is a marked price?");
        form.getChildAt(form.getChildCount() - 1).performClick();
        // The activity finishes once the doubt has been posted.
        assertTrue(TestServer.await(add::isFinishing));

        // Pausing and resuming main leads the doubts page to load its list again, where the new
        // doubt appears second.
        controller.pause().resume();
        assertTrue(TestServer.await(() -> doubts.doubtListAdapter.getItemCount() == 2));
        assertEquals("What is a marked price?", doubts.doubtListAdapter.items.get(1).getTitle());
    }

    /** The Uri of a file that the picker answered with. */
    private static Uri picked(Activity host, String name) throws Exception {
        // Three bytes are written into the cache directory, so the returned file Uri points at a
        // real, non-empty file.
        File file = new File(host.getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return Uri.fromFile(file);
    }

    @Test
    public void aDoubtTakesAudioOrAnImageToCropAndPostsWithTheUploadedAudio() throws Exception {
        TestServer.signIn("asha@example.com", "asha123");
        AddDoubtActivity add = Robolectric.buildActivity(AddDoubtActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(add);
        ViewGroup form = add.binding.getRoot();
        // The form's last three children are image attach, audio attach and post, in that order.
        View attachImage = form.getChildAt(form.getChildCount() - 3);
        View attachAudio = form.getChildAt(form.getChildCount() - 2);
        attachAudio.performClick();
        // receiveResult hands the picker's answer back to the activity as if the user had chosen
        // the file.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked(add, "doubt.mp3")));
        assertEquals(View.VISIBLE, add.binding.audioLayout.getVisibility());
        // Tapping the shown audio row removes the attachment and hides the row again.
        add.binding.audioLayout.performClick();
        assertEquals(View.GONE, add.binding.audioLayout.getVisibility());

        attachImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_button).performClick();
        // The camera choice asked for a permission. Answering with a denial must produce the
        // camera toast.
        ShadowActivity.PermissionsRequest camera = shadow.getLastRequestedPermission();
        add.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Need Camera Permission to upload images", ShadowToast.getTextOfLatestToast());
        // The gallery route is taken with the image-read permission already granted.
        Shadows.shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        attachImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked(add, "doubt.png")));
        // A picked image is sent on to the cropping activity rather than attached directly.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // Audio is attached again, since the earlier tap on the audio row removed it.
        attachAudio.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked(add, "doubt.mp3")));
        add.binding.doubtInput.setText("Please explain this sum");
        form.getChildAt(form.getChildCount() - 1).performClick();
        assertTrue(TestServer.await(add::isFinishing));
        // audioUrl is filled by the upload and must end in .mp3 like the picked file.
        assertTrue(add.viewModel.audioUrl.getValue().endsWith(".mp3"));
    }

    @Test
    public void aPurchaseOpensItsInvoiceWhosePdfDownloads() throws Exception {
        // withTabs limits the main tabs to home and purchases, so the purchases tab exists in the
        // bottom bar.
        server = TestServer.withTabs(server, "home", "purchases");
        TestServer.signIn("asha@example.com", "asha123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two menu items show the tab setting has reached the bottom bar before a tab is selected.
        assertTrue(TestServer.await(() -> main.bottomNav.getMenu().size() == 2));
        main.bottomNav.setSelectedItemId(R.id.navigation_purchases);
        ShadowLooper.idleMainLooper();
        // The purchases tab's fragment is a CertificateView; its list is awaited until it holds
        // the one served purchase.
        RecyclerView purchases = ((CertificateView) main.currentFragment).binding.recyclerList;
        assertTrue(TestServer.await(() -> purchases.getAdapter() != null && purchases.getAdapter().getItemCount() == 1));
        PurchaseGateTest.row(purchases, 0).itemView.performClick();
        ViewInvoiceActivity invoice = Robolectric.buildActivity(ViewInvoiceActivity.class, Shadows.shadowOf(main).getNextStartedActivity())
                .setup().get();
        // The invoice screen was opened with the purchase's invoice PDF as its url.
        assertTrue(invoice.url.endsWith("/files/invoice-1.pdf"));
        WebView web = invoice.findViewById(R.id.web_view);
        // The invoice's download is triggered through the WebView's listener and must toast that
        // it started.
        Shadows.shadowOf(web).getDownloadListener().onDownloadStart(invoice.url, "", "", "application/pdf", 800);
        assertEquals(invoice.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        // The back control finishes the invoice screen.
        invoice.findViewById(R.id.back).performClick();
        assertTrue(invoice.isFinishing());
    }
}
