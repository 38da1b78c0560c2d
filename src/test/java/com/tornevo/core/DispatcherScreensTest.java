/*
 * Robolectric tests built on SignedInScreens, whose inherited server, data, setting, tapTile, open
 * and next calls set up and move between screens. Two tests first switch a screen's variant
 * through setting: one for the articles form of current affairs, which shares an article and swaps
 * the list for the PDF page, and one for the list form of a teacher's courses, which a swipe
 * reloads. A third opens the course chat directly and refuses its storage request.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import app.adapter.ArticleFragment;
import app.course.ui.CurrentAffairsFragment;
import app.course.ui.WebViewFragment;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.TileScreenActivity;
import fragment.TeacherCoursesFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens that the shared dispatchers' cases serve: the articles variant of current affairs, a teacher's course list, the chat's storage ask. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherScreensTest extends SignedInScreens {
    @Test
    public void theArticlesVariantSharesAnArticleAndOpensItsPdfInPlaceOfTheList() throws Exception {
        // The articles variant hosts CurrentAffairsFragment inside CurrentAffairsActivity instead
        // of the plain list.
        setting("current_affairs_screen", "articles");
        CurrentAffairsActivity affairs = open(tapTile(3));
        CurrentAffairsFragment list = (CurrentAffairsFragment) affairs.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Two articles are served; waiting for both means row 0 is bound before it is read.
        assertTrue(TestServer.await(() -> list.articles.size() == 2));
        ArticleFragment.ArticleViewHolder first = (ArticleFragment.ArticleViewHolder) PurchaseGateTest.row(list.recyclerView, 0);
        assertEquals("Budget 2026 at a glance", first.title.getText().toString());
        // The expected link is built from the running server's port, so the check holds whatever
        // port the server took.
        String pdf = "http://127.0.0.1:" + server.port() + "/files/ca-1.pdf";

        // On this holder, the image's click is what shares the article.
        first.image.performClick();
        // The share text joins a string resource filled with the academy name, the title in
        // quotes, the PDF link on its own line and a second resource.
        Intent share = next(affairs).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(affairs.getString(R.string.daily_article_l, "EXAMPLE ACADEMY") + " \"Budget 2026 at a glance\" \n" + pdf + "\n"
                + affairs.getString(R.string.download_the), share.getStringExtra(Intent.EXTRA_TEXT));

        first.viewButton.performClick();
        // The view button is disabled as soon as it is clicked, before the fragment swap has run.
        assertFalse(first.viewButton.isEnabled());
        // Idling runs the fragment replacement, after which the container holds a WebViewFragment
        // whose url argument is the PDF link.
        ShadowLooper.idleMainLooper();
        WebViewFragment page = (WebViewFragment) affairs.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(pdf, page.requireArguments().getString("url"));
    }

    @Test
    public void theListTeacherScreenShowsTheirCoursesAndASwipeFetchesThemAgain() throws Exception {
        // The list variant shows the teacher's courses in TeacherCoursesFragment.
        setting("teacher_screen", "list");
        TileScreenActivity screen = open(next(HomeTileScreensTest.findInstructor("iyer")));
        TeacherCoursesFragment courses = (TeacherCoursesFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout);
        // One course of the served data belongs to this teacher at first.
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 1));
        // A copy of the first course gets a new id and the teacher id, then joins the shared data,
        // so the server's next answer lists one more course.
        JsonObject another = data.getAsJsonArray("courses").get(0).getAsJsonObject().deepCopy();
        another.addProperty("id", "90");
        another.addProperty("teacher_id", "9");
        data.getAsJsonArray("courses").add(another);
        // pull drives the swipe refresh. The count going from one to two shows the refresh fetched
        // again instead of reusing the earlier list.
        TestServer.pull(courses.swipeRefreshLayout);
        assertTrue(TestServer.await(() -> courses.courseAdapter.getItemCount() == 2));
    }

    @Test
    public void aChatWithoutStorageSaysWhyWhenTheAskIsRefused() {
        // The chat is opened with a courseId extra and asks for storage as it starts.
        FolderCourseChatActivity chat = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra("courseId", "1")).setup().get();
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(chat).getLastRequestedPermission();
        // Answering the last request with a denial must toast the storage explanation.
        chat.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(chat.getString(R.string.storage_permission_text), ShadowToast.getTextOfLatestToast());
    }
}
