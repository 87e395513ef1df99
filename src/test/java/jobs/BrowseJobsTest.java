/*
 * Robolectric tests that drive the store's browsing screens against the test API server: the home
 * feed in MainActivity, category grids and category pages, paged file lists, the search form, the
 * pages screen with its articles, and post details with their comments. Each test builds an
 * activity, lets queued work finish through Jobs.settle, then reads fragment fields and views or
 * the intent a click started. The helpers main, back, scrollToEnd and click wrap the common steps:
 * opening the main screen, popping the back stack, scrolling to load the next page, and capturing
 * the activity a click launches. Some tests change a server reply with ApiServer.setReply and then
 * build a fresh screen to read the new answer.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.activity.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiConstants;
import app.content.*;
import app.models.*;
import server.ApiServer;
import testing.Jobs;

/** Browsing: the home feed, categories, file lists, search, pages, posts and their comments. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Starts the test API server before each test, ahead of any screen that requests data.
     */
    @Before
    public void server() {
        Jobs.startServer();
    }

    /**
     * setup() takes MainActivity through create, start and resume. The settle afterwards lets the
     * first fragment hold its server data by the time the activity is returned.
     */
    private static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.settle();
        return a;
    }

    /**
     * popBackStackImmediate pops at once rather than queuing the pop, so after the settle the
     * caller can read Jobs.current straight away.
     */
    private static void back(MainActivity a) {
        a.getSupportFragmentManager().popBackStackImmediate();
        Jobs.settle();
    }

    /**
     * Turns a mixed list into comparable keys: files, posts and ads by id, categories by title.
     * Any other type falls through to the AdItem cast and throws ClassCastException, so lists
     * given here must hold only these four types.
     */
    private static List<String> ids(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof FileItem ? ((FileItem) item).id : item instanceof PostItem ? ((PostItem) item).id
                    : item instanceof CategoryItem ? ((CategoryItem) item).title : ((AdItem) item).id);
        }
        return out;
    }

    /** Scrolls the screen's scroll view to its end, the way a finger does, and waits for the page. */
    private static void scrollToEnd(NestedScrollView scrollView) {
        // Runs pending main-thread work first, so the content is in the view before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        // The view gets a fixed size of 480 by 200, so its child can be taller than it and a
        // scroll has room to move.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 480, 200);
        // Scrolling by the child's full height goes past the end, and NestedScrollView.scrollTo
        // clamps it to the last position. The tests below rely on reaching that end to load the
        // next page.
        scrollView.scrollTo(0, scrollView.getChildAt(0).getMeasuredHeight());
        Jobs.settle();
    }

    /**
     * Clicks, runs the resulting main-thread work, and returns the next activity intent the
     * application recorded, or null when none was started. An intent queued earlier and not yet
     * read would be returned first.
     */
    private static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeFeedFillsItsRowsAndOpensSlidesAndLists() throws Exception {
        MainActivity a = main();
        FilesFragment home = (FilesFragment) Jobs.current(a);
        assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
        assertEquals(3, home.imageSlider.slides.size());
        assertEquals(List.of("1", "2", "3", "4"), ids(home.specialFiles));
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), ids(home.featuredFiles));
        assertEquals(12, home.allFiles.size());
        assertEquals(List.of("3", "4"), ids(home.ads));
        RecyclerView special = home.getView().findViewById(R.id.files_special_list);
        assertEquals(4, special.getAdapter().getItemCount());

        // The first slide opens post details with the post id as an extra. The second slide opens
        // a VIEW intent for its web address.
        Intent post = click(home.imageSlider.slides.get(0).getView());
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("postId"));
        Intent web = click(home.imageSlider.slides.get(1).getView());
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/", web.getDataString());

        // Each see-all button opens a FileListFragment whose first entries match the home row it
        // belongs to. The list may hold more than the row, so only its leading part is compared.
        int[] seeAll = {R.id.files_special_see_all, R.id.files_featured_see_all, R.id.files_all_see_all};
        List<?>[] rows = {home.specialFiles, home.featuredFiles, home.allFiles};
        for (int i = 0; i < 3; i++) {
            // The fragment is looked up on each pass, so the button is found on whichever
            // FilesFragment is shown after the previous back().
            FilesFragment shown = (FilesFragment) Jobs.current(a);
            shown.getView().findViewById(seeAll[i]).performClick();
            FileListFragment list = Jobs.shown(a, FileListFragment.class, null);
            // Example: for the special row of 4, list positions 0 to 3 must have the ids 1, 2, 3
            // and 4.
            assertEquals(ids(rows[i]), ids(list.items).subList(0, rows[i].size()));
            back(a);
            assertTrue(Jobs.current(a) instanceof FilesFragment);
        }

        // Without categories the rest of the feed still shows.
        ApiServer.setReply("home_categories", 200, new JSONObject().put("status", 200).put("error", false)
                .put("data", new JSONObject().put("categories", new JSONArray())));
        // A new MainActivity is built, so the home screen asks the server again and gets the empty
        // category list.
        home = (FilesFragment) Jobs.current(main());
        assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
    }

    @Test
    public void categoriesOpenSubCategoriesAndPagedGrids() {
        MainActivity a = main();
        // Selecting the first tab shows the category grid. Its items are compared by title through
        // ids().
        a.bottomNavigation.setSelectedItemId(R.id.nav_tab_1);
        CategoryListFragment grid = Jobs.shown(a, CategoryListFragment.class, null);
        assertEquals(List.of("News", "Guides"), ids(grid.items));
        // The second grid child is Guides. It opens a CategoryFragment with one subcategory row
        // and the posts 4 and 5.
        grid.recyclerView.getChildAt(1).performClick();
        CategoryFragment guides = Jobs.shown(a, CategoryFragment.class, null);
        assertEquals(List.of("Tips"), ids(guides.rowItems));
        assertEquals(List.of("4", "5"), ids(guides.postItems));
        // A scroll to the end leaves the posts unchanged. Two posts fill less than a page, so no
        // further page adds entries.
        scrollToEnd(guides.scrollView);
        assertEquals(List.of("4", "5"), ids(guides.postItems));
        Intent post = click(guides.postRecycler.getChildAt(0));
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("4", post.getStringExtra("postId"));

        // A file category from the home feed: 121 files come as a page of 120 and a short page of 1.
        a.bottomNavigation.setSelectedItemId(R.id.nav_tab_home);
        FilesFragment home = Jobs.shown(a, FilesFragment.class, null);
        RecyclerView categories = home.getView().findViewById(R.id.files_categories_list);
        categories.getChildAt(0).performClick();
        CategoryFragment tools = Jobs.shown(a, CategoryFragment.class, guides);
        // The activity title follows the opened category, here the first category of the home
        // feed.
        assertEquals("Tools", a.getTitle().toString());
        assertEquals(List.of("Notes", "Clocks"), ids(tools.rowItems));
        assertEquals(120, tools.fileItems.size());
        scrollToEnd(tools.scrollView);
        assertEquals(121, tools.fileItems.size());
        // A second scroll after the short page adds nothing and must not replace the screen.
        scrollToEnd(tools.scrollView);
        assertEquals(121, tools.fileItems.size());
        assertSame(tools, Jobs.current(a));

        // A category the server holds nothing for shows the no-data screen.
        Bundle args = new Bundle();
        // The arguments are set by hand: both title keys get the same value, with a parent id of 0
        // and type 1.
        for (String key : new String[]{"theTitle", "categoryTitle"}) args.putString(key, "Empty");
        args.putString("categoryId", "99");
        args.putString("categoryParentId", "0");
        args.putString("typeId", "1");
        CategoryFragment empty = new CategoryFragment();
        empty.setArguments(args);
        // The container is replaced directly, without going through the category grid. The empty
        // answer must then switch the screen to MessageFragment with the no-data title.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.container, empty).commit();
        MessageFragment message = Jobs.shown(a, MessageFragment.class, null);
        assertEquals(a.getString(R.string.message_no_data_title), message.messageTitle.getText().toString());
    }

    @Test
    public void fileListPagesOnScrollAndOpensDetails() {
        MainActivity a = main();
        Jobs.current(a).getView().findViewById(R.id.files_all_see_all).performClick();
        FileListFragment list = Jobs.shown(a, FileListFragment.class, null);
        // The all-files see-all button gives a list of type allFiles.
        assertEquals("allFiles", list.fileType);
        assertEquals(120, list.items.size());
        scrollToEnd(list.scrollView);
        int total = list.items.size();
        // The first page holds 120 items. The bounds only require that a partial second page came
        // in, not its exact size.
        assertTrue(total > 120 && total < 240);
        scrollToEnd(list.scrollView);
        // Another scroll adds nothing, so the second page was the last.
        assertEquals(total, list.items.size());
        // The second visible row must open file details with that row's own id, which checks that
        // row positions map to items.
        Intent details = click(list.recyclerView.getChildAt(1));
        assertEquals(FileDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(((FileItem) list.items.get(1)).id, details.getStringExtra("fileId"));
    }

    @Test
    public void searchChecksTheKeywordAndListsWhatTheServerFinds() {
        MainActivity a = main();
        // clickMenuItem fires the toolbar's search item without a real tap on the menu.
        shadowOf(a).clickMenuItem(R.id.menu_search);
        SearchFormFragment form = Jobs.shown(a, SearchFormFragment.class, null);
        // The checks run in order: an empty keyword, then a 2-character keyword, then the valid
        // 3-character "ock". Each failing submit shows its own toast.
        form.submitButton.performClick();
        assertEquals(a.getString(R.string.error_enter_keyword), ShadowToast.getTextOfLatestToast());
        form.keywordInput.setText("ab");
        form.submitButton.performClick();
        assertEquals(a.getString(R.string.error_keyword_length), ShadowToast.getTextOfLatestToast());

        form.keywordInput.setText("ock");
        form.appsOption.setChecked(true);
        form.submitButton.performClick();
        FileListFragment apps = Jobs.shown(a, FileListFragment.class, null);
        // Search results reuse FileListFragment with the search endpoint in place of a category
        // address.
        assertEquals(ApiConstants.SEARCH_FILES_URL, apps.fileUrl);
        // Every app title found must contain the keyword. titlesWithout returns the titles that
        // miss it, so an empty list passes.
        assertEquals(List.of(), titlesWithout(apps.items, "ock"));
        back(a);

        // After back, the form is looked up again and its fields are set again before the games
        // search.
        form = Jobs.shown(a, SearchFormFragment.class, null);
        form.keywordInput.setText("ock");
        form.gamesOption.setChecked(true);
        form.submitButton.performClick();
        FileListFragment games = Jobs.shown(a, FileListFragment.class, apps);
        assertEquals(List.of("7"), ids(games.items));
        // The apps result is still held by the test and must differ from the games result: more
        // than one hit and no file 7. This shows that the type option changes what the server
        // returns.
        assertTrue(apps.items.size() > 1 && !ids(apps.items).contains("7"));
    }

    /**
     * Collects the titles that lack the keyword. Only the title is lower-cased, so the keyword
     * must be given in lower case.
     */
    private static List<String> titlesWithout(List<?> items, String keyword) {
        List<String> out = new ArrayList<>();
        for (Object item : items) if (!((FileItem) item).title.toLowerCase().contains(keyword)) out.add(((FileItem) item).title);
        return out;
    }

    @Test
    public void pagesOpenArticlesInTheSetDirectionAndSize() throws Exception {
        // The splash screen keeps the direction in statics; they are put back for the tests after this one.
        String direction = SplashActivity.direction, textDirection = SplashActivity.textDirection;
        try {
            // commit stores the preferences synchronously, unlike apply, so they are saved before
            // the launch that follows reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                    .putString("lang_direction", "rtl").putString("text_size", "21").commit();
            MainActivity a = Jobs.launch();
            shadowOf(a).clickMenuItem(R.id.menu_pages);
            PagesFragment pages = Jobs.shown(a, PagesFragment.class, null);
            assertEquals(4, pages.recyclerView.getAdapter().getItemCount());
            assertEquals(View.GONE, pages.noDataCard.getVisibility());

            String[] texts = {"Write to support@example.org.", "Use the store fairly", "We keep only the data", "Apps lists", "Write to us to place an ad"};
            // The fourth listed page (its text only in the pages answer), then the four fixed rows: terms, privacy, about, advertisement.
            for (int i = 0; i < texts.length; i++) {
                PagesFragment shown = (PagesFragment) Jobs.current(a);
                // Index 0 uses the fourth recycler row, and indexes 1 to 4 use the fixed rows. The
                // null fills slot 0 so the array lines up with texts.
                View row = i == 0 ? shown.recyclerView.getChildAt(3) : new View[]{null, shown.firstCategory, shown.secondCategory, shown.thirdCategory, shown.fourthCategory}[i];
                row.performClick();
                ArticleFragment article = Jobs.shown(a, ArticleFragment.class, null);
                WebView web = article.webView;
                // The article HTML is read back from the WebView shadow's last loadDataWithBaseURL
                // call. It must start with the rtl html tag and use the stored font size of 21.
                String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
                assertTrue(html, html.contains(texts[i]));
                assertTrue(html.startsWith("<html dir='rtl'>"));
                assertEquals(21, web.getSettings().getDefaultFontSize());
                back(a);
            }

            // An empty pages answer shows the no-data card.
            ApiServer.setReply("pages", 200, new JSONObject().put("status", 200).put("error", false)
                    .put("data", new JSONObject().put("pages", new JSONArray())));
            shadowOf(a).clickMenuItem(R.id.menu_pages);
            assertEquals(View.VISIBLE, Jobs.shown(a, PagesFragment.class, Jobs.current(a)).noDataCard.getVisibility());
        } finally {
            // Restored in finally, so a failed assertion still leaves the statics as the later
            // tests expect them.
            SplashActivity.direction = direction;
            SplashActivity.textDirection = textDirection;
        }
    }

    /**
     * Opens post details straight from a postId extra and waits for its data.
     */
    private static PostDetailsActivity post(String id) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("postId", id);
        PostDetailsActivity p = Robolectric.buildActivity(PostDetailsActivity.class, in).setup().get();
        Jobs.settle();
        return p;
    }

    /**
     * Builds CommentActivity from the intent a click produced, so its extras are the ones the post
     * screen set.
     */
    private static CommentActivity comments(Intent in) {
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, in).setup().get();
        Jobs.settle();
        return c;
    }

    @Test
    public void postShowsItsDetailsAndItsComments() {
        PostDetailsActivity p = post("1");
        assertEquals("Welcome to the store", p.titleView.getText().toString());
        assertEquals("News", p.categoryView.getText().toString());
        assertEquals("May 1, 2024", p.dateView.getText().toString());
        assertTrue(shadowOf(p.contentWebView).getLastLoadDataWithBaseURL().data.contains("The store is open."));
        // The thumbnail arrives after the text, so Jobs.loop is given a condition that waits for a
        // bitmap drawable.
        assertTrue(Jobs.loop(() -> p.thumbnailView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        Intent in = click(p.commentsLabel);
        assertEquals(CommentActivity.class.getName(), in.getComponent().getClassName());
        CommentActivity c = comments(in);
        assertEquals(2, c.comments.size());
        assertEquals("Looking forward to more games.", ((TextView) c.recyclerView.getChildAt(0).findViewById(R.id.comment_text)).getText().toString());
    }

    @Test
    public void addCommentChecksEachFieldThenStoresItAndShowsTheList() {
        PostDetailsActivity p = post("2");
        // Each row holds a name, an email, a comment and the expected toast. Each row fills one
        // more field, so every check is reached only after the ones before it pass. The last row
        // has a 2-character comment against the 3-character minimum.
        String[][] bad = {
                {"", "", "", "Please enter your full name."},
                {"Ann", "", "", "Please enter your email address."},
                {"Ann", "ann@", "", "Please enter a valid email address."},
                {"Ann", "ann@example.org", "", "Please enter your comment."},
                {"Ann", "ann@example.org", "ok", "Your comment should be at least 3 characters."}};
        for (String[] c : bad) {
            p.nameInput.setText(c[0]);
            p.emailInput.setText(c[1]);
            p.commentInput.setText(c[2]);
            p.submitButton.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The name and email stay from the last bad row. Only the comment is replaced, which makes
        // this submit valid.
        p.commentInput.setText("Nice post");
        p.submitButton.performClick();
        // Settled before the store is read, since the submit sends a request to the server.
        Jobs.settle();
        JSONArray stored = ApiServer.table("comments");
        // The newest stored comment is the last row of the comments table.
        JSONObject last = stored.optJSONObject(stored.length() - 1);
        assertEquals("2", last.optString("post_id"));
        assertEquals("Nice post", last.optString("comment"));
        // The three fields are joined, so one assertion shows that all of them were cleared.
        assertEquals("", p.nameInput.getText().toString() + p.emailInput.getText() + p.commentInput.getText());
        // The positive button of the success dialog leads to the comment list.
        Intent in = click(Jobs.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        CommentActivity list = comments(in);
        assertEquals(2, list.comments.size());
        // The new comment heads the list.
        assertEquals("Nice post", ((CommentItem) list.comments.get(0)).comment);
    }

    @Test
    public void relatedAdOpensTheAdLink() {
        PostDetailsActivity p = post("1");
        // The first related row is an ad. Clicking it opens a VIEW intent for AD_LINK_URL followed
        // by the ad id.
        Intent ad = click(p.recyclerView.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals(ApiConstants.AD_LINK_URL + ((AdItem) p.items.get(0)).id, ad.getDataString());
    }
}
