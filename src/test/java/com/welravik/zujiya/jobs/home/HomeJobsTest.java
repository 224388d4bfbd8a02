/*
 * Exercises the home page and browsing under Robolectric. Each test first calls open(), which logs
 * a fixed user in on the StubServer, launches MainActivity and uses settle() to let the home
 * sections load and lists bind. Checks read visible texts, the fragment on top of fl_container,
 * started intents, and how many times served() saw each API path answered. The MMKV key
 * "page_style" selects which home layout MainFragment shows; one test stores 2 before open(), and
 * resetPageStyle puts back 1 after every test. Helpers find views by id anywhere in a tree, pick
 * list rows by their text and tap banner pages by their real item index.
 */
package com.welravik.zujiya.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.fragment.AllMerchantFragment;
import com.welravik.zujiya.fragment.AllMerchantHomeFragment;
import com.welravik.zujiya.fragment.CashMerchantFragment;
import com.welravik.zujiya.fragment.HomeFragmentNewStyle;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.fragment.MerchantDetailFragment;
import com.welravik.zujiya.fragment.MineFragment;
import com.welravik.zujiya.fragment.MineFragmentB;
import com.welravik.zujiya.fragment.PettyCashFragment;
import com.welravik.zujiya.fragment.ProductDetailFragment;
import com.welravik.zujiya.fragment.ProductServiceProductFragment;
import com.welravik.zujiya.fragment.ServiceDetailFragment;
import com.welravik.zujiya.fragment.StrictSelectionFragmentNew;
import com.welravik.zujiya.fragment.TopicDetailListFragment;
import com.welravik.zujiya.customeview.BottomBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home page and browsing, from Main's tabs, logged in, against the server stand-in. */
public class HomeJobsTest extends JobTestBase {
    /**
     * Both fields are set by open(), so every test must call it before using them.
     */
    private MainActivity activity;
    private MainFragment main;

    @After
    public void resetPageStyle() {
        // MMKV data persists between tests in the same JVM, so the default style is written back
        // after each one.
        MMKV.defaultMMKV().putInt("page_style", 1);
    }

    private void open() {
        loginOnServer("13800000008");
        activity = launch(MainActivity.class);
        main = activity.findFragment(MainFragment.class);
        settle();
    }

    /** Lays the window out (lists bind their rows) and runs the looper until the requests are answered. */
    private void settle() {
        // Three rounds, each running the looper for about 600 ms and then laying out the whole
        // window 8000 px tall; rows bound by one layout can ask for more (for example a next
        // page), which the next round lets the server answer.
        for (int i = 0; i < 3; i++) {
            long until = System.currentTimeMillis() + 600;
            // The condition only turns true once the time has passed, so idleUntil serves as a
            // timed looper pump well inside its 5 s limit.
            idleUntil(() -> System.currentTimeMillis() > until);
            laidOut(activity.getWindow().getDecorView(), 8000);
        }
    }

    /**
     * Depth-first, root included, so results follow tree order and get(0) is the first match.
     */
    private static List<View> find(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The list row showing the text (the last one: header rows come first). */
    private static View row(RecyclerView list, String text) {
        return row(list, text, View.NO_ID);
    }

    /** The view `id` in the list row showing the text (the row itself for NO_ID). */
    private static View row(RecyclerView list, String text, int id) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View row = list.getChildAt(i);
            // Rows without the wanted view give null and are skipped even when their text matches.
            View target = id == View.NO_ID ? row : row.findViewById(id);
            if (target != null && visibleTexts(row).contains(text)) {
                return target;
            }
        }
        // The message lists the list's texts to show what was there instead.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /** Taps the banner page showing item `real` (the banner loops, so pages and items differ). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tapBanner(Banner banner, int real) {
        // A looping banner's adapter has more pages than items; getRealPosition maps a page to its
        // item, and the first page mapping to the wanted item is used.
        BannerAdapter adapter = banner.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getRealPosition(p) == real) {
                // A fresh holder is made and bound to that page rather than using the pager's
                // current child, so any item can be tapped whatever page is shown.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) banner.getViewPager2().getChildAt(0), adapter.getItemViewType(p));
                adapter.onBindViewHolder(holder, p);
                // tap waits out the app's click guard, so banner taps may follow other taps
                // closely.
                tap(holder.itemView);
                return;
            }
        }
        throw new AssertionError("no banner page " + real);
    }

    @Test
    public void homeShowsServerContentAndRefreshes() {
        open();
        HomeFragmentNewStyle home = main.findChildFragment(HomeFragmentNewStyle.class);
        View v = home.getView();
        // The banner must hold the three items the server sends.
        assertEquals(3, ((Banner) find(v, R.id.home_banner).get(0)).getAdapter().getRealCount());
        List<String> texts = visibleTexts(v);
        // Joined so the text may be found inside one longer text.
        assertTrue(texts.toString(), String.join("|", texts).contains("新用户首单立减30元"));
        assertTrue(texts.contains("新机首发") && texts.contains("学生专享") && texts.contains("热租榜单") && texts.contains("拍照旗舰"));
        assertEquals(View.VISIBLE, find(v, R.id.cl_pic).get(0).getVisibility());
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "华为", "苹果", "小米", "OPPO/vivo")));

        View list = v.findViewById(R.id.rv);
        pull(list);
        // Each of the five home sections is counted twice: once from opening the page and once
        // from the pull.
        assertTrue(idleUntil(() -> served("advertisement/list_v2") == 2 && served("scroll_information/list") == 2
                && served("home/subject_slide") == 2 && served("advertisement/list_ad_f") == 2 && served("home/subject_list") == 2));
        server.setCatalogue("tips", "0");                         // a section that fails still ends the refresh
        // A pull made while a refresh is still running is ignored, so the list is pulled on every
        // pass until the failing section has answered 500.
        assertTrue(idleUntil(() -> { pull(list); return served("scroll_information/list", 500) >= 1; }));
        // A second 500 can only come from a second refresh, which shows the first one ended
        // although a section failed.
        assertTrue(idleUntil(() -> { pull(list); return served("scroll_information/list", 500) >= 2; }));
    }

    /** Pulls the list down from its top; a list that is still refreshing ignores the pull. */
    private static void pull(View list) {
        // A press near the top at y 10, a move to y 900 after 50 ms, and a release: a downward
        // drag of 890 px.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 500, 900, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 60, android.view.MotionEvent.ACTION_UP, 500, 900, 0));
    }

    // every ad type routes to its page and reports the click first
    @Test
    public void bannersAndTilesReportAndOpenByType() {
        open();
        View v = main.findChildFragment(HomeFragmentNewStyle.class).getView();
        Banner banner = (Banner) find(v, R.id.home_banner).get(0);

        tapBanner(banner, 0);                                    // type 3: product
        // The click is reported to the server before the product page opens.
        assertTrue(idleUntil(() -> served("advertisement/click") == 1));
        top(activity, ProductDetailFragment.class);
        tapBanner(banner, 2);                                    // type 1: browser
        Intent browse = nextStarted();
        assertEquals("https://h5.example.com/newuser", browse.getDataString());
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(idleUntil(() -> served("advertisement/click") == 2));

        int[] tiles = {R.id.iv_2, R.id.iv_3, R.id.iv_4};
        List<Class<? extends Fragment>> opens = List.of(AllMerchantFragment.class, PettyCashFragment.class, MerchantDetailFragment.class);
        for (int i = 0; i < tiles.length; i++) {
            tap(find(v, tiles[i]).get(0));
            // The two banner taps already counted two clicks, so tile i brings the total to 3 + i;
            // e.g. the third tile (i = 2) expects 5.
            int clicks = 3 + i;
            assertTrue(idleUntil(() -> served("advertisement/click") == clicks));
            // Each tile must open its own page type on top.
            assertEquals(opens.get(i), top(activity, opens.get(i)).getClass());
        }
    }

    @Test
    public void topicMoreListsItsProductsAndOpensOne() {
        open();
        View v = main.findChildFragment(HomeFragmentNewStyle.class).getView();
        find(v, R.id.bt_more).get(0).performClick();
        TopicDetailListFragment topic = top(activity, TopicDetailListFragment.class);
        // The topic page loads its products after it opens, so the window is settled again.
        settle();
        // The first page from the server has three products.
        assertEquals(3, ((me.jingbin.library.ByRecyclerView) topic.getView().findViewById(R.id.br_rv)).getAdapter().getItemCount());
        assertTrue(visibleTexts(topic.getView()).containsAll(List.of("新机首发", "华为 Mate 60 Pro", "Apple iPhone 15", "小米 14")));
        assertTrue(idleUntil(() -> served("home/subject_product") == 2));   // load-more asked for page 2
        // The product is picked by its title, so the test does not depend on row positions.
        row(topic.getView().findViewById(R.id.br_rv), "Apple iPhone 15").performClick();
        top(activity, ProductDetailFragment.class);
    }

    private void tab(int position) {
        ((BottomBar) main.getView().findViewById(R.id.bottomBar)).getItem(position).performClick();
        settle();
    }

    @Test
    public void categoryTabsListTheirPhonesAndAnEmptyOneSaysSo() {
        open();
        View v = main.findChildFragment(HomeFragmentNewStyle.class).getView();
        // The tab view's first child is the strip that holds the tab items, so child i is tab i.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(v, R.id.tab).get(0)).getChildAt(0);
        View pager = find(v, R.id.viewPager).get(0);
        tabs.getChildAt(1).performClick();                       // 华为
        swipeDone(pager);
        // The selected category has one phone.
        assertEquals(1, ((RecyclerView) categoryPage(pager).findViewById(R.id.br_rv)).getAdapter().getItemCount());
        tabs.getChildAt(5).performClick();                       // 三星: nothing in it
        swipeDone(pager);
        View empty = categoryPage(pager);
        // A category with no phones shows the empty image instead of rows.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.br_rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_empty).getVisibility());
    }

    /** Lets the pager's page slide finish (time passes, frames draw) and the new page load. */
    private void swipeDone(View pager) {
        // Advancing the looper clock by one second lets the pager's scroll animation run out;
        // computeScroll then applies its final position before the new page loads.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
        settle();
    }

    /** The view of the category page the pager shows. */
    private View categoryPage(View view) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
        HomeFragmentNewStyle f = main.findChildFragment(HomeFragmentNewStyle.class);
        // ViewPager's FragmentPagerAdapter tags its pages "android:switcher:<pager
        // id>:<position>", which finds the page that is currently shown.
        Fragment page = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        assertNotNull(page);
        return page.getView();
    }

    @Test
    public void strictSelectionShowsHotMerchantsAndCategoryLists() {
        open();
        tab(1);
        View v = main.findChildFragment(StrictSelectionFragmentNew.class).getView();
        List<String> texts = visibleTexts(v);
        assertTrue(texts.toString(), texts.containsAll(List.of("优品租机旗舰店", "速租数码", "享租生活", "全部商家", "手机数码", "电脑办公", "生活家电")));
        // Matched by exact class, not isInstance, and the first such fragment is taken.
        Fragment all = main.findChildFragment(StrictSelectionFragmentNew.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == com.welravik.zujiya.fragment.MerchantCategoryFragment.class).findFirst().get();
        // Four merchants are listed under this category.
        assertEquals(4, ((RecyclerView) all.getView().findViewById(R.id.rv_merchant)).getAdapter().getItemCount());   // "全部商家"
        find(v, R.id.bt_lease).get(0).performClick();
        // The lease button opens the merchant's detail page.
        top(activity, MerchantDetailFragment.class);
    }

    // the other page style (set at start-up from the server): its home is the H5 directory
    @Test
    public void otherPageStyleShowsTheH5DirectoryWhoseTapsReportAndOpen() {
        // Stored before open() so MainActivity starts in style 2; resetPageStyle restores 1
        // afterwards.
        MMKV.defaultMMKV().putInt("page_style", 2);
        open();
        // Only style 2 shows MineFragmentB, so its presence confirms the other layout is in use.
        assertNotNull(main.findChildFragment(MineFragmentB.class));
        View v = main.findChildFragment(AllMerchantHomeFragment.class).getView();
        assertEquals(3, ((Banner) find(v, R.id.home_banner).get(0)).getAdapter().getRealCount());
        List<String> texts = visibleTexts(v);
        assertTrue(texts.toString(), String.join("|", texts).contains("四步轻松借款") && texts.containsAll(List.of("选择平台", "今日推荐", "热门推荐", "新品上线", "大额专区", "已租32万人已申请+")));
        // The topic row opens its link in the browser and reports the tap to the server.
        row((RecyclerView) find(v, R.id.by_rv_topic).get(0), "闪借花").performClick();
        assertEquals("https://h5.example.com/shanjie", nextStarted().getDataString());
        assertTrue(idleUntil(() -> served("h5_app/app_click") == 1));

        // the B banner and Mine B's ad
        tapBanner((Banner) find(v, R.id.home_banner).get(0), 1);                         // type 3: product
        top(activity, ProductDetailFragment.class);
        assertTrue(idleUntil(() -> served("advertisement/click") == 1));
        // tap waits out the click guard, since the banner was tapped moments before.
        tap(find(main.findChildFragment(MineFragmentB.class).getView(), R.id.iv_ad).get(0));   // type 4
        AllMerchantFragment directory = top(activity, AllMerchantFragment.class);
        assertTrue(idleUntil(() -> served("advertisement/click") == 2));

        // its own ads; type 3 opens the petty-cash merchant of the ad's id
        settle();
        tapBanner((Banner) find(directory.getView(), R.id.home_banner).get(0), 3);
        assertTrue(idleUntil(() -> served("h5_app/ad_click") == 1));
        CashMerchantFragment merchant = top(activity, CashMerchantFragment.class);
        settle();
        assertTrue(visibleTexts(merchant.getView()).contains("小满分期"));
    }

    // Mine's ad, type 5
    @Test
    public void mineAdOpensPettyCashWhichOpensOnlyLinkedProducts() {
        open();
        // The Mine ad reports its click and opens the petty-cash page.
        find(main.findChildFragment(MineFragment.class).getView(), R.id.iv_ad).get(0).performClick();
        PettyCashFragment petty = top(activity, PettyCashFragment.class);
        assertTrue(idleUntil(() -> served("advertisement/click") == 1));
        settle();
        View v = petty.getView();
        List<String> texts = visibleTexts(v);
        assertTrue(texts.toString(), texts.containsAll(List.of("秒速到账", "低息精选", "新客专享", "惠借", "安易贷", "小满分期", "借点钱")));
        // Joined so the amount may be found inside one longer text.
        assertTrue(String.join("|", texts).contains("成功借款 5000 元"));
        assertTrue(idleUntil(() -> served("petty_cash/product_list") == 2));   // page 2 asked, came back empty
        RecyclerView list = v.findViewById(R.id.by_rv);
        // This product has no link, so the app shows a toast and starts nothing.
        tap(row(list, "借点钱", R.id.bt_consult));
        assertEquals("请配置链接", lastToast());
        // The looper runs between the two taps so the first tap's work is finished before the
        // second.
        settle();
        // A product with a link opens it in the browser and reports the click.
        tap(row(list, "惠借", R.id.bt_consult));
        assertEquals("https://h5.example.com/huijie", nextStarted().getDataString());
        assertTrue(idleUntil(() -> served("petty_cash/product_click") == 1));
    }

    @Test
    public void serviceAdvisersConsultAndSaveTheQrCard() {
        open();
        tab(2);
        View v = main.findChildFragment(ProductServiceProductFragment.class).getView();
        assertTrue(visibleTexts(v).containsAll(List.of("李顾问", "王顾问", "张顾问", "陈顾问")));
        // The consult button of the row showing this adviser opens that adviser's details.
        row((RecyclerView) find(v, R.id.rv_product_service).get(0), "王顾问", R.id.bt_consult).performClick();
        ServiceDetailFragment service = top(activity, ServiceDetailFragment.class);
        // The detail page asks the server for the adviser once.
        assertTrue(idleUntil(() -> served("customer_service/index") == 1));
        settle();
        View detail = service.getView();
        assertTrue(visibleTexts(detail).contains("王顾问"));

        // refused for good: the app offers the settings (which a device has)
        Intent settings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "InstalledAppDetails";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                settings.setData(android.net.Uri.parse("package:" + activity.getPackageName())), info);
        detail.findViewById(R.id.bt_save).performClick();
        org.robolectric.shadows.ShadowActivity sa = shadowOf(activity);
        // The permission request is answered with two denials (-1 is PERMISSION_DENIED), one per
        // requested permission.
        activity.onRequestPermissionsResult(sa.getLastRequestedPermission().requestCode,
                sa.getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        nextStarted();                                           // the system's permission prompt
        settle();
        // The settings prompt is a dialog fragment shown under this tag.
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("ServiceDetailFragment");
        ((androidx.fragment.app.DialogFragment) prompt).getDialog().findViewById(R.id.bt_confirm).performClick();
        // Confirming the prompt starts the app-details settings screen.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // granted: the card goes to the album
        Album album = new Album();
        // attachInfo ties the provider to a context; ShadowContentResolver then serves
        // MediaStore.AUTHORITY from it instead of the default media store.
        album.attachInfo(activity, null);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, album);
        // With storage permissions granted, saving goes straight to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // tap waits out the click guard, since bt_save was clicked just before.
        tap(detail.findViewById(R.id.bt_save));
        assertEquals("保存成功！", lastToast());
        // The card's bytes reached the file that Album handed out.
        assertTrue(album.file.length() > 0);
    }

    /** The device's media store, as far as saving one picture to the album goes (Robolectric's refuses "image/*"). */
    public static class Album extends android.content.ContentProvider {
        /**
         * Every insert writes to this one file in the cache directory, so a later save overwrites
         * it.
         */
        final java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // The new entry's URI is the table URI plus "/1"; an output stream to the file is
            // registered for it, so opening that URI for writing fills the file.
            android.net.Uri picture = android.net.Uri.withAppendedPath(uri, "1");
            try {
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(picture, new java.io.FileOutputStream(file));
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
            return picture;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query returns one row whose "_data" column is the file's path.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Reports one row changed whatever is asked.
            return 1;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            // Nothing is ever deleted.
            return 0;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every URI is reported as JPEG.
            return "image/jpeg";
        }
    }
}
