/*
 * Runs the search, list, category, favourite, my-ads, chat-list and blocked-user screens against
 * the local test server, under Robolectric. Every test starts with the server up and the saved
 * place set to all of India. Most tests open a screen, follow the next screen it starts with
 * next(), wait up to a timeout for texts loaded from the server, and hand results back to the
 * caller with returnTo or callOnActivityResult. Heart state is read from each image's source
 * drawable and checked against the server's favourites. The filter test drives a FilterActivity
 * controller by hand, so that the category and place screens can deliver their choice to it as a
 * new intent.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.peldania.android.domain.model.AdditemIntentModel;
import com.peldania.android.ui.home.AddPostActivity;
import com.peldania.android.ui.home.FilterActivity;
import com.peldania.android.ui.home.PostedSinceActivity;
import com.peldania.android.ui.home.activity.CategoryListActivity;
import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity;
import com.peldania.android.ui.home.activity.SeeAllActivity;
import com.peldania.android.ui.home.activity.SubCategoriesActivity;
import com.peldania.android.ui.home.adapter.VerticalPagingAdapter;
import com.peldania.android.ui.location.CountryList;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.peldania.android.domain.model.SearchFilterParams;
import com.peldania.android.domain.model.SectionData;
import com.peldania.android.ui.ads.Addetails;
import com.peldania.android.ui.chat.ChatingActivity;
import com.peldania.android.ui.home.activity.BlockUserActivity;
import com.peldania.android.ui.profile.FavoriteActivity;
import com.peldania.android.ui.profile.MyBoostAds;
import org.robolectric.shadows.ShadowPopupMenu;
import com.google.gson.JsonParser;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.R;
import com.peldania.android.domain.requests.LocationModel;
import com.peldania.android.ui.home.AddListActivity;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.utils.Global;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** P14-P18, P20, P21, P30, P33: search and lists, categories, see all, favourites, my ads, chat lists, blocked users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp") // a tall screen, so that the lists' rows are laid out without scrolling
public class ListJobsTest {

    /**
     * Sets up the server and the saved place for every test, before any screen asks for data.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.online();
        place("", ""); // all of India: the seeded ads of every city are in reach
    }

    /** Keeps the place that the lists and the feed ask for: only the ads there are listed. */
    private static void place(String city, String state) {
        // Zero coordinates and a blank city and state leave only the country; the last three
        // arguments are blank or zero in every call here.
        Global.INSTANCE.saveLocation(new LocationModel(city, state, "India", 0.0, 0.0, "", "", 0));
    }

    /** The list has loaded its first page. */
    private static void loaded(AddListActivity list) {
        // Waits up to 15 seconds for the paged adapter to hold at least one ad.
        assertTrue(AppHost.waitUntil(() -> list.itemListingPagingAdapter.getItemCount() > 0, 15000));
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    /**
     * All the texts must be visible at the same time. On timeout the message names the screen and
     * lists every text that it does show.
     */
    private static void waitFor(Activity activity, String... texts) {
        boolean ok = AppHost.waitUntil(() -> List.of(texts).stream().allMatch(t -> shows(activity, t)), 15000);
        assertTrue(activity.getClass().getSimpleName() + " does not show " + List.of(texts) + ": " + AppHost.visibleTexts(activity), ok);
    }

    /** The next screen that the app opened, which must be of the given type. */
    private static <T extends Activity> T next(Class<T> type) {
        // Implicit intents, whose component is null, are dropped from the head of the queue until
        // an explicit one leads. The wait's own result is ignored, so a timeout shows up at the
        // null check below.
        AppHost.waitUntil(() -> { // intents for other apps (such as the permission request) are passed over
            org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        }, 10000);
        // The screen is compared by exact class, so a subclass of the expected screen would fail.
        Activity next = AppHost.follow();
        // The latest toast is added to the message, since the app may show one in place of opening
        // a screen.
        assertNotNull("no screen opened; expected " + type.getSimpleName() + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    /** Hands the finished screen's result to the screen that opened it for a result. */
    private static void returnTo(Activity caller, Activity finished) {
        // The finished screen must already be finishing, or there is no result to hand back.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent, its result code and its result intent to the
        // caller's onActivityResult, then idles so that any reload the caller starts has begun.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.idle();
    }

    /** Taps the control that shows the words on a dialog or sheet. */
    private static void tap(Dialog dialog, String words) {
        // Searches the dialog's whole window, since a sheet's controls are not in any activity's
        // view tree.
        tap(dialog.getWindow().getDecorView(), words);
    }

    /**
     * Taps the control that shows the words within the view, such as Home's own tab: Home keeps, under it, the first
     * HomeFragment that its navigation host made, which only starts the update check.
     */
    private static void tap(View root, String words) {
        // Finds the view that shows the words, then clicks the nearest view at or above it that
        // has a click listener.
        View view = AppHost.shown(root, words);
        assertNotNull("no \"" + words + "\" is shown", view);
        // For example, a label inside a clickable row climbs to the row. If no ancestor has a
        // listener, the climb stops at the topmost view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /**
     * Depth-first search, the same as in the Home tests: the first view of the type, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The names of the ads in the list, in their order. */
    private static List<String> names(Activity activity, RecyclerView list) {
        // Idles first so that pending layout is done. Only rows that are laid out are read, so the
        // names come in screen order.
        AppHost.idle();
        List<String> names = new java.util.ArrayList<>();
        // Children without a tv_subtitle, such as other row types, are passed over.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_subtitle);
            if (name != null) {
                names.add(((android.widget.TextView) name).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void searchBoxOpensTheListThatSearchesSortsAndShowsTheEmptyState() {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        tap(home.getHomeFragment().requireView(), "Search any item");
        // The Home search box opens the list screen, which must load its first page before the
        // search is typed.
        AddListActivity list = next(AddListActivity.class);
        loaded(list);

        EditText search = list.findViewById(R.id.searchEdt);
        // Typing filters through the server, so the wait needs the match shown and an unrelated ad
        // gone.
        search.setText("redmi");
        assertTrue(AppHost.waitUntil(() -> shows(list, "Redmi Note 12") && !shows(list, "Dell XPS 13"), 15000));

        // Each order of the sort sheet, on the two ads whose text has "GB,": iPhone 13 (42000, a day old), Samsung Galaxy S21 (24000, 2 days).
        search.setText("GB,");
        // The "GB," search leaves exactly the two phones, one of them dearer and newer than the
        // other.
        assertTrue(AppHost.waitUntil(() -> shows(list, "iPhone 13") && shows(list, "Samsung Galaxy S21") && !shows(list, "Redmi Note 12"), 15000));
        RecyclerView rows = list.findViewById(R.id.adListRecycle);
        // Each pair holds a sort label and the ad expected to lead. The dearer phone is also the
        // newer, so it leads under high to low, new to old and Default; the cheaper, older one
        // leads under low to high and old to new.
        String[][] orders = {{"Price: high to low", "iPhone 13"}, {"Price: low to high", "Samsung Galaxy S21"}, {"Old to new", "Samsung Galaxy S21"},
            {"New to old", "iPhone 13"}, {"Default", "iPhone 13"}};
        for (String[] order : orders) {
            // "Sort by" opens a sheet, which is then the latest dialog.
            AppHost.tap(list, "Sort by");
            Dialog sheet = ShadowDialog.getLatestDialog();
            tap(sheet, order[0]);
            assertFalse(sheet.isShowing());
            // The ad that is expected to come second.
            String other = order[1].equals("iPhone 13") ? "Samsung Galaxy S21" : "iPhone 13";
            // Passes when both ads are shown and the expected leader's index is lower. The check
            // of at least 0 rules out a leader that is missing, whose index would be -1.
            assertTrue(order[0] + ": " + names(list, rows), AppHost.waitUntil(() -> {
                List<String> shown = names(list, rows);
                return shown.contains(other) && shown.indexOf(order[1]) >= 0 && shown.indexOf(order[1]) < shown.indexOf(other);
            }, 15000));
        }

        // A search with no match must show the empty state.
        search.setText("no such thing");
        waitFor(list, "No data found");
        // The list itself is hidden while the empty text shows.
        assertEquals(View.GONE, rows.getVisibility());
    }

    /** The heart of the ad's row on the Home feed's paged list: true when filled. */
    private static boolean likedOnHomeList(HomeScreen home, String name) {
        // Walks the feed from its last position back to the first, scrolling each row into view so
        // that its holder exists.
        RecyclerView list = home.getHomeFragment().requireView().findViewById(R.id.featureRV);
        // Only rows of the paged adapter are matched, so the same ad in a section row is not
        // counted. If no such row shows the name, an AssertionError is thrown.
        for (int end = list.getAdapter().getItemCount() - 1, i = end; i >= 0; i--) {
            list.scrollToPosition(i);
            AppHost.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The name is read from the holder's subtitle, not from the visible texts, so an ad in
            // a section row with the same name does not match.
            if (holder instanceof VerticalPagingAdapter.ViewHolder && name.equals(((VerticalPagingAdapter.ViewHolder) holder).subtitleText.getText().toString())) {
                return filled(((VerticalPagingAdapter.ViewHolder) holder).likeButton);
            }
        }
        throw new AssertionError(name + " is not on the Home feed's list");
    }

    /** The hearts of the ad in Home's rows of featured sections (Featured ads, Most liked, ...): true where filled. */
    private static List<Boolean> likedOnHomeRows(HomeScreen home, String name) {
        // Returns one heart for each section row that shows the ad, in list order; the list is
        // empty when no section holds it.
        RecyclerView list = home.getHomeFragment().requireView().findViewById(R.id.featureRV);
        List<Boolean> hearts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Paged rows and holders that were not bound are passed over.
            View text = holder == null || holder instanceof VerticalPagingAdapter.ViewHolder ? null : AppHost.shown(holder.itemView, name);
            // Climbs from the name to the first ancestor that holds a heart, which is that ad's
            // own card within the row.
            while (text != null && text.findViewById(R.id.likebtn) == null) {
                text = (View) text.getParent();
            }
            if (text != null) {
                hearts.add(filled(text.findViewById(R.id.likebtn)));
            }
        }
        return hearts;
    }

    /**
     * Robolectric's shadow records the resource id that the drawable was made from. Only like_fill
     * counts as filled, so any other drawable reads false.
     */
    private static boolean filled(View heart) {
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.like_fill;
    }

    /** The row of the list that shows the ad's name. */
    private static View row(Activity activity, String name) {
        // Climbs from the shown name to the view whose parent is a RecyclerView, which is the
        // row's item view.
        View text = AppHost.shown(activity.getWindow().getDecorView(), name);
        assertNotNull(name + " is not shown: " + AppHost.visibleTexts(activity), text);
        // Later lookups search only within this row, so the heart of a different ad cannot be
        // picked up.
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** Whether the server counts the ad among the user's favourites. */
    private static boolean favouriteOnServer(String token, String name) throws Exception {
        // Only page 1 is asked for, and the raw JSON is searched for the exact name pair, so a
        // favourite on a later page reads false.
        return MarketplaceDevice.call("GET", "get-favourite-item", token, "page", "1").toString().contains("\"name\":\"" + name + "\"");
    }

    @Test
    public void listAndGridButtonsLayTheAdsOutAsTheyAreNamed() {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        tap(home.getHomeFragment().requireView(), "Search any item");
        AddListActivity list = next(AddListActivity.class);
        loaded(list);
        // The grid button swaps in a GridLayoutManager, and the list button swaps it out again.
        list.getBinding().linearGrid.performClick();
        assertTrue(list.getBinding().adListRecycle.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        list.getBinding().linearList.performClick();
        assertFalse(list.getBinding().adListRecycle.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
    }

    @Test
    public void categoryScreensLeadToTheListAndToPosting() throws Exception {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        // The feed shows the categories with their "All" tile before the tile is tapped.
        waitFor(home, "Electronics", "All");
        tap(home.getHomeFragment().requireView(), "All");
        CategoryListActivity all = next(CategoryListActivity.class);
        waitFor(all, "Categories", "Electronics", "Vehicles", "Furniture");
        // The next page of get-categories is asked for and, being past the last, adds nothing.
        assertEquals(1, AppHost.visibleTexts(all).stream().filter("Electronics"::equals).count());
        // Category, subcategory and child subcategory are each chosen on their own screen; the
        // last of them opens the list.
        AppHost.tap(all, "Electronics");
        SubCategoriesActivity subs = next(SubCategoriesActivity.class);
        waitFor(subs, "Mobiles", "Laptops");
        AppHost.tap(subs, "Mobiles");
        ChildSubCategoriesActivity children = next(ChildSubCategoriesActivity.class);
        waitFor(children, "Android phones");
        AppHost.tap(children, "Android phones");
        AddListActivity list = next(AddListActivity.class);
        // The child subcategory's list shows its two phones and leaves out the phone of another
        // subcategory.
        waitFor(list, "Android phones", "Samsung Galaxy S21", "Redmi Note 12");
        assertFalse(shows(list, "iPhone 13"));

        // The banner of a category with subcategories opens them; a leaf among them opens its list.
        RecyclerView feed = home.getHomeFragment().requireView().findViewById(R.id.featureRV);
        // The banner slider is the first ViewPager2 within the feed.
        ViewPager2 banners = find(feed, ViewPager2.class);
        // The wait's result is ignored; without a second banner, the holder lookup below fails
        // instead.
        AppHost.waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 1, 10000);
        // A ViewPager2 keeps its pages in a RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        // Jumps to page 1 without animation, so the holder for position 1 is bound once the idle
        // is done.
        banners.setCurrentItem(1, false);
        AppHost.idle();
        find(pages.findViewHolderForAdapterPosition(1).itemView, ImageView.class).performClick(); // the Vehicles banner: an image without words
        SubCategoriesActivity vehicles = next(SubCategoriesActivity.class);
        waitFor(vehicles, "Cars", "Bikes");
        AppHost.tap(vehicles, "Cars");
        AddListActivity cars = next(AddListActivity.class);
        // The Cars list shows the car and not the bike from the other Vehicles subcategory.
        assertTrue(AppHost.waitUntil(() -> shows(cars, "Honda City 2018") && !shows(cars, "Royal Enfield Classic"), 15000));

        // Post mode: the signed-in user's add button leads through the categories to the posting form.
        MarketplaceDevice.signIn("9000000201", "name", "User " + "9000000201");
        // The location permission is granted before Home launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        HomeScreen signedIn = AppHost.launch(HomeScreen.class, null);
        assertTrue(AppHost.waitUntil(() -> signedIn.getHomeFragment().getCategoriesData() != null, 15000)); // before the categories have come, the add button does nothing
        // With the categories loaded, the add button opens the category list in post mode, headed
        // "Add listing".
        signedIn.findViewById(R.id.fab_add).performClick();
        CategoryListActivity post = next(CategoryListActivity.class);
        waitFor(post, "Add listing", "Furniture");
        AppHost.tap(post, "Furniture");
        // Choosing a category in post mode starts the posting form instead of a list.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), form.getComponent().getClassName());
        // The form's parcel carries the category id as the string "8", the same category id that
        // the my-ads test posts its items under.
        assertEquals("8", ((AdditemIntentModel) form.getParcelableExtra("categoryId")).getCategoriesId());
    }

    /** The category and its subcategory, in the category screens' filter mode; the filter screen takes them as a new intent. */
    private static void chooseCategory(ActivityController<FilterActivity> screen, String category, String sub) {
        // Follows the category and subcategory screens that the filter screen started.
        CategoryListActivity categories = next(CategoryListActivity.class);
        waitFor(categories, category);
        AppHost.tap(categories, category);
        SubCategoriesActivity subs = next(SubCategoriesActivity.class);
        waitFor(subs, sub);
        AppHost.tap(subs, sub);
        // The subcategory screen restarts the filter screen. The intent it started is given to the
        // running filter controller as a new intent, so the same FilterActivity receives the
        // choice.
        screen.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void filterAppliesPriceTimeCategoryPlaceAndCustomFieldThenIsCleared() {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        tap(home.getHomeFragment().requireView(), "Search any item");
        AddListActivity list = next(AddListActivity.class);
        loaded(list);

        AppHost.tap(list, "Filter");
        // The list's request code: the category and place screens start the filter screen again (without a result), which
        // leaves Robolectric's record of the filter intent with no request code.
        int request = shadowOf(list).getNextStartedActivityForResult().requestCode;
        // Builds the filter screen from the intent that the list started, through Robolectric's
        // full setup, so that the controller can take new intents later.
        ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        FilterActivity filter = screen.get();
        // Price bounds from 100000 to 1000000 keep out the cheaper ads.
        filter.binding.minPriceInput.setText("100000");
        filter.binding.maxPriceInput.setText("1000000");
        // "All time" opens the posted-since chooser, whose result comes back to the filter screen.
        AppHost.tap(filter, "All time");
        PostedSinceActivity since = next(PostedSinceActivity.class);
        AppHost.tap(since, "Within 2 week");
        returnTo(filter, since);
        // The filter screen shows the chosen period by its key, "within-2-week", rather than by
        // its label.
        assertTrue(AppHost.visibleTexts(filter).toString(), shows(filter, "within-2-week"));

        // The category, in the category screens' filter mode; the screen comes back with its custom fields.
        AppHost.tap(filter, "All in classifieds");
        // Choosing Vehicles and then Cars brings the category's custom fields into the filter
        // screen.
        chooseCategory(screen, "Vehicles", "Cars");
        waitFor(filter, "Vehicles - Cars", "Condition", "Fuel", "Petrol"); // Year has no values: the code builds no field for it
        // The option is clicked on the view that shows its word, not on an ancestor.
        AppHost.shown(filter.getWindow().getDecorView(), "Petrol").performClick();

        // The place, through the location chooser.
        AppHost.tap(filter, "India");
        // The place is chosen from country to state to city; the state and city screens are
        // followed without a type check.
        CountryList countries = next(CountryList.class);
        waitFor(countries, "India");
        AppHost.tap(countries, "India");
        // Choosing a country opens that country's states.
        Activity states = AppHost.follow();
        waitFor(states, "Maharashtra");
        AppHost.tap(states, "Maharashtra");
        Activity cities = AppHost.follow();
        waitFor(cities, "Mumbai");
        AppHost.tap(cities, "Mumbai");
        // The city screen's intent reaches the filter screen as a new intent, as the category
        // choice did.
        screen.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(filter, "Mumbai,Maharashtra");

        // Applying finishes the filter screen with its result.
        AppHost.tap(filter, "Apply filter");
        assertTrue(filter.isFinishing());
        // The result is delivered under the request code saved earlier, since the restarts left
        // the filter's own record without one.
        shadowOf(list).callOnActivityResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only the Mumbai car in the price range may remain; the phone and the Pune bike must be
        // gone.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitUntil(() -> shows(list, "Honda City 2018") && !shows(list, "iPhone 13")
                && !shows(list, "Royal Enfield Classic"), 15000));

        // Cleared: the filter screen opens with the applied choice, and its reset brings every ad back.
        AppHost.tap(list, "Filter");
        // This time no restart intervened, so the filter screen can be followed like any other
        // screen.
        FilterActivity again = next(FilterActivity.class);
        // The filter reopens with the applied minimum price.
        assertEquals("100000", again.binding.minPriceInput.getText().toString());
        AppHost.tap(again, "Reset");
        // The reset's result goes back to the list.
        returnTo(list, again);
        // After the reset, the list's request has no city and the list holds more than one ad
        // again.
        assertTrue(AppHost.waitUntil(() -> !list.getFiltersMap("", "", list.isFilterApplied()).containsKey("city") && list.itemListingPagingAdapter.getItemCount() > 1, 15000));

        // After the reset a second filter, with a drop-down field, applies as the first did (its labels are blank now).
        AppHost.tap(list, "Filter");
        // The request code is saved again before the category screens restart the filter screen.
        int second = shadowOf(list).getNextStartedActivityForResult().requestCode;
        ActivityController<FilterActivity> secondScreen = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        FilterActivity third = secondScreen.get();
        // The drop icon starts the category chooser that chooseCategory follows.
        third.binding.dropIcon.performClick();
        chooseCategory(secondScreen, "Electronics", "Mobiles");
        waitFor(third, "Electronics - Mobiles", "Brand");
        // The Brand field is built as a Spinner; it is the first one in the dynamic container.
        android.widget.Spinner brand = find(third.binding.dynamicContainer, android.widget.Spinner.class);
        brand.setSelection(3); // Xiaomi, after the prompt, Samsung and Apple
        // The time label also opens the posted-since chooser.
        third.binding.timeLabel.performClick();
        PostedSinceActivity today = next(PostedSinceActivity.class);
        AppHost.tap(today, "Today");
        returnTo(third, today);
        AppHost.tap(third, "Apply filter");
        assertTrue(third.isFinishing());
        shadowOf(list).callOnActivityResult(second, shadowOf(third).getResultCode(), shadowOf(third).getResultIntent());
        // The brand and category filters leave one phone and drop the other.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitUntil(() -> shows(list, "Redmi Note 12") && !shows(list, "Samsung Galaxy S21"), 15000));
    }

    @Test
    public void heartOnSeeAllShowsOnHomeOnReturn() throws Exception {
        // Signing in returns the token that is used to ask the server for favourites.
        String token = MarketplaceDevice.signIn("9000000202", "name", "User " + "9000000202");
        place("Mumbai", "Maharashtra");
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        waitFor(home, "Featured ads", "See all");
        // The featured ad starts with an empty heart on Home's paged list.
        assertFalse(likedOnHomeList(home, "iPhone 13"));
        View title = AppHost.shown(home.getHomeFragment().requireView(), "Featured ads");
        // "See all" is searched for within the parent of the "Featured ads" title, so the link of
        // another section is not tapped.
        tap((View) title.getParent(), "See all");
        SeeAllActivity seeAll = next(SeeAllActivity.class);
        waitFor(seeAll, "Featured ads", "iPhone 13");
        assertFalse(shows(seeAll, "Honda City 2018")); // a Mumbai ad, not featured
        // The heart is found by the "Like" text within the ad's row.
        AppHost.shown(row(seeAll, "iPhone 13"), "Like").performClick();
        AppHost.idle();
        // The row is looked up again, since tapping may rebind it.
        assertTrue(filled(AppHost.shown(row(seeAll, "iPhone 13"), "Like")));
        // Waits for the server to record the favourite; an exception during the request counts as
        // not yet.
        assertTrue(AppHost.waitUntil(() -> {
            try {
                return favouriteOnServer(token, "iPhone 13");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // Back finishes See all, and its result goes to Home, whose list must then show the filled
        // heart.
        seeAll.getOnBackPressedDispatcher().onBackPressed();
        returnTo(home, seeAll);
        assertTrue(likedOnHomeList(home, "iPhone 13"));

        // A second heart, on Most liked's See all: Home's list keeps the first one too.
        tap((View) AppHost.shown(home.getHomeFragment().requireView(), "Most liked").getParent(), "See all");
        SeeAllActivity mostLiked = next(SeeAllActivity.class);
        waitFor(mostLiked, "Honda City 2018");
        // The second heart is given on Most liked's See all.
        AppHost.shown(row(mostLiked, "Honda City 2018"), "Like").performClick();
        AppHost.idle();
        mostLiked.getOnBackPressedDispatcher().onBackPressed();
        returnTo(home, mostLiked);
        assertTrue(likedOnHomeList(home, "Honda City 2018"));
        // The first heart must survive the second return.
        assertTrue(likedOnHomeList(home, "iPhone 13"));
    }

    @Test
    public void heartFollowsTheServerAndAGuestIsAskedToLogIn() throws Exception {
        // A guest's search list is opened from Home.
        HomeScreen guest = AppHost.launch(HomeScreen.class, null);
        tap(guest.getHomeFragment().requireView(), "Search any item");
        AddListActivity guestList = next(AddListActivity.class);
        waitFor(guestList, "Teak dining table");
        // The latest dialog is kept so that the prompt can be shown to be new.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.shown(row(guestList, "Teak dining table"), "Like").performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue("no login prompt", login != null && login != before && login.isShowing());
        // The guest's tap leaves the heart empty.
        assertFalse(filled(AppHost.shown(row(guestList, "Teak dining table"), "Like")));

        String token = MarketplaceDevice.signIn("9000000203", "name", "User " + "9000000203");
        // After signing in, the list is launched directly as a search list.
        AddListActivity list = AppHost.launch(AddListActivity.class, new Intent().putExtra("from", "search"));
        waitFor(list, "Teak dining table");
        // Liking fills the heart at once, and the server then counts the favourite.
        AppHost.shown(row(list, "Teak dining table"), "Like").performClick();
        AppHost.idle();
        assertTrue(filled(AppHost.shown(row(list, "Teak dining table"), "Like")));
        assertTrue(AppHost.waitUntil(() -> {
            try {
                return favouriteOnServer(token, "Teak dining table");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // A second tap on the same heart empties it, and the server drops the favourite.
        AppHost.shown(row(list, "Teak dining table"), "Like").performClick();
        AppHost.idle();
        assertFalse(filled(AppHost.shown(row(list, "Teak dining table"), "Like")));
        assertTrue(AppHost.waitUntil(() -> {
            try {
                return !favouriteOnServer(token, "Teak dining table");
            } catch (Exception e) {
                return false;
            }
        }, 10000));

        // A search drops the rows above it and keeps its row: the heart turns in that row, now the first.
        ((EditText) list.findViewById(R.id.searchEdt)).setText("teak");
        assertTrue(AppHost.waitUntil(() -> shows(list, "Teak dining table") && !shows(list, "iPhone 13"), 15000));
        // After the search, only the ad's row remains, and liking it again fills its heart.
        AppHost.shown(row(list, "Teak dining table"), "Like").performClick();
        AppHost.idle();
        assertTrue(filled(AppHost.shown(row(list, "Teak dining table"), "Like")));
    }

    /** Sends a socket.io event to the chat server as the user's other device would; returns its answer. */
    private static String emitAs(String token, String event, String json) throws Exception {
        // Opens the user's second chat connection. A listener on the same event name catches the
        // server's answer; the one-element array lets the listener pass it out; the answer's first
        // argument is returned as a string.
        io.socket.client.Socket socket = MarketplaceDevice.otherDevice(token);
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        String[] answer = new String[1];
        // The listener is registered before connecting and emitting, so a quick answer is not
        // missed.
        socket.on(event, args -> {
            answer[0] = String.valueOf(args[0]);
            answered.countDown();
        });
        socket.connect();
        socket.emit(event, new org.json.JSONObject(json));
        // Up to 10 seconds are allowed for the answer before the test fails.
        assertTrue(event + " was not answered", answered.await(10, java.util.concurrent.TimeUnit.SECONDS));
        socket.disconnect();
        return answer[0];
    }

    private static void select(HomeScreen home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(item);
        AppHost.idle();
    }

    @Test
    public void myAdsTabListsTheUsersAdsByStatusOpensThemAsOwnerAndLosesADeletedOne() throws Exception {
        // The signed-in user posts two items under category 8 in Pune.
        String token = MarketplaceDevice.signIn("9000000204", "name", "User " + "9000000204");
        for (String name : new String[] {"Study lamp", "Bookshelf"}) {
            MarketplaceDevice.call("POST", "v1/add-item", token, "name", name, "category_id", "8", "price", "1500", "image", "item.png", "description", "Like new.",
                    "city", "Pune", "state", "Maharashtra", "country", "India", "latitude", "18.52", "longitude", "73.85");
        }
        // Finds the second item's id among page 1 of the user's items; get() throws if it is
        // missing.
        int shelf = MarketplaceDevice.call("GET", "my-items", token, "page", "1").getAsJsonObject("data").getAsJsonArray("data").asList().stream()
                .map(e -> e.getAsJsonObject()).filter(o -> o.get("name").getAsString().equals("Bookshelf")).findFirst().get().get("id").getAsInt();
        // The server marks that item inactive, so the two status tabs differ.
        MarketplaceDevice.call("POST", "update-item-status", token, "item_id", String.valueOf(shelf), "status", "inactive");

        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        select(home, R.id.nav_my_ads);
        View tab = home.getMyAdsFragment().requireView();
        // The default tab lists both items with the two status tabs.
        waitFor(home, "All ads", "Live", "Deactivate", "Study lamp", "Bookshelf");
        // The Deactivate tab shows only the inactive item.
        tap(tab, "Deactivate");
        assertTrue(AppHost.waitUntil(() -> shows(home, "Bookshelf") && !shows(home, "Study lamp"), 10000));
        // The Live tab shows only the active one.
        tap(tab, "Live");
        assertTrue(AppHost.waitUntil(() -> shows(home, "Study lamp") && !shows(home, "Bookshelf"), 10000));

        // Tapping the live item opens its details as its owner.
        tap(tab, "Study lamp");
        Addetails details = next(Addetails.class);
        // The "myad" extra marks the details screen as the owner's.
        assertTrue(details.getIntent().getBooleanExtra("myad", false));
        details.findViewById(R.id.menu).performClick(); // the "more" icon
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the remove item, as a tap on that menu
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_remove));
        // The details screen finishes once the item is removed.
        assertTrue(AppHost.waitUntil(details::isFinishing, 10000));
        returnTo(home, details);
        assertTrue(AppHost.waitUntil(() -> !shows(home, "Study lamp"), 5000));
        // The removed item is gone from the server's list as well.
        assertFalse(MarketplaceDevice.call("GET", "my-items", token, "page", "1").toString().contains("Study lamp"));
    }

    @Test
    public void chatTabListsBuyingAndSellingChatsAndOpensOne() throws Exception {
        String token = MarketplaceDevice.signIn("9876543210", "name", "User " + "9876543210"); // Asha Verma, whose Samsung Galaxy S21 Ravi Kumar made an offer on
        // She makes one on Meera Shah's Royal Enfield Classic.
        int offer = JsonParser.parseString(emitAs(token, "itemOffer", "{\"item_id\":5,\"amount\":140000}")).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        select(home, R.id.nav_chat);
        View tab = home.getChatFragment().requireView();
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // The sub-tabs are named Buying and Selling, in that order.
        assertEquals("Buying", tabs.getTabAt(0).getText().toString());
        assertEquals("Selling", tabs.getTabAt(1).getText().toString());
        waitFor(home, "Royal Enfield Classic", "Meera Shah");
        // Meera answers from her phone: the chat server's updateChatList brings her message to the open list.
        emitAs(MarketplaceDevice.signUp("9988776655", "name", "User " + "9988776655").get("token").getAsString(), "sendMessage", "{\"item_offer_id\":" + offer + ",\"message\":\"Still available\"}");
        waitFor(home, "Still available");

        // Tapping the buying chat opens the chat screen as a buyer, with the seller's id.
        tap(tab, "Royal Enfield Classic");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("buy", chat.getStringExtra("from"));
        // Seller id 3 is the owner of item 5, on which the offer was made.
        assertEquals(3, chat.getIntExtra("sellerId", 0));

        // The Selling tab lists the offer made on the user's own ad.
        tabs.getTabAt(1).select();
        AppHost.idle();
        waitFor(home, "Samsung Galaxy S21", "Ravi Kumar");
        tap(tab, "Ravi Kumar");
        chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sell", chat.getStringExtra("from"));
        // The selling chat carries the buyer's id 2 and the seeded offer's id 1.
        assertEquals(2, chat.getIntExtra("buyerId", 0));
        assertEquals(1, chat.getIntExtra("itemofferid", 0));
    }

    @Test
    public void blockedUsersOpenFromTheChatTabAndAnUnblockedOneLeavesTheList() throws Exception {
        String token = MarketplaceDevice.signIn("9000000205", "name", "User " + "9000000205");
        // Users 1 and 3 are blocked through the chat server before Home opens.
        emitAs(token, "blockUnblock", "{\"blocked_user_id\":1,\"action\":\"block\"}");
        emitAs(token, "blockUnblock", "{\"blocked_user_id\":3,\"action\":\"block\"}");
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        select(home, R.id.nav_chat);
        AppHost.tap(home, "Blocked users");
        BlockUserActivity blocked = next(BlockUserActivity.class);
        waitFor(blocked, "Asha Verma", "Meera Shah");
        // Tapping a blocked user opens a dialog that offers to unblock them.
        AppHost.tap(blocked, "Asha Verma");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text names the user to be unblocked.
        assertTrue(AppHost.visibleTexts(blocked).toString(), AppHost.shown(dialog.getWindow().getDecorView(), "Unblock Asha Verma to send a message") != null);
        assertTrue(AppHost.shown(dialog.getWindow().getDecorView(), "Heading") == null); // the heading is the chat's; it starts empty
        // Unblocking removes that user from the screen's list, while the other blocked user stays.
        tap(dialog, "Unblock");
        assertTrue(AppHost.waitUntil(() -> !shows(blocked, "Asha Verma") && shows(blocked, "Meera Shah"), 10000));
        // The server no longer lists the unblocked user either.
        assertFalse(MarketplaceDevice.call("GET", "blocked-users", token).toString().contains("Asha Verma"));
    }

    @Test
    public void favouritesPageUnfavouredRowLeavesOpensDetailsAndHomeFollowsOnReturn() throws Exception {
        String token = MarketplaceDevice.signIn("9000000206", "name", "User " + "9000000206");
        MarketplaceDevice.call("POST", "manage-favourite", token, "item_id", "2"); // Dell XPS 13
        MarketplaceDevice.call("POST", "manage-favourite", token, "item_id", "6"); // Teak dining table, the one ad in Bengaluru
        place("Bengaluru", "Karnataka");
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        // The one Bengaluru ad is liked, so Home shows its heart filled.
        waitFor(home, "Teak dining table");
        // Both Home's paged list and at least one section row show the heart filled.
        assertTrue(likedOnHomeList(home, "Teak dining table"));
        assertTrue(likedOnHomeRows(home, "Teak dining table").contains(true)); // Most liked, Under ₹20,000
        select(home, R.id.nav_profile);
        tap(home.getProfileFragment().requireView(), "Favorites");
        FavoriteActivity favourites = next(FavoriteActivity.class);
        waitFor(favourites, "Dell XPS 13", "Teak dining table");
        assertFalse(shows(favourites, "No data found") || shows(favourites, "Dialog title")); // the empty state shows only for an empty list

        // Unliking on the favourites page removes that row and leaves the other.
        AppHost.shown(row(favourites, "Teak dining table"), "Like").performClick();
        assertTrue(AppHost.waitUntil(() -> !shows(favourites, "Teak dining table") && shows(favourites, "Dell XPS 13"), 10000));
        // The server has dropped the favourite as well.
        assertFalse(favouriteOnServer(token, "Teak dining table"));

        // Tapping a favourite opens its details with the "fromFav" flag set.
        AppHost.tap(favourites, "Dell XPS 13");
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Addetails.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getBooleanExtra("fromFav", false));

        // Back finishes the favourites page; Home's tab is selected before its result is
        // delivered.
        favourites.getOnBackPressedDispatcher().onBackPressed();
        select(home, R.id.nav_home);
        returnTo(home, favourites);
        // Home's paged list clears the heart within 5 seconds, and no section row keeps it filled.
        assertTrue(AppHost.waitUntil(() -> !likedOnHomeList(home, "Teak dining table"), 5000));
        assertFalse(likedOnHomeRows(home, "Teak dining table").contains(true));
    }

    @Test
    public void favouritesPageShowsTheListAgainWhenARefreshFindsFavourites() throws Exception {
        String token = MarketplaceDevice.signIn("9000000207", "name", "User " + "9000000207");
        // A user without favourites opens the page directly.
        FavoriteActivity favourites = AppHost.launch(FavoriteActivity.class, null);
        waitFor(favourites, "No data found"); // none yet
        // The favourite is added on the server only after the page shows its empty state.
        MarketplaceDevice.call("POST", "manage-favourite", token, "item_id", "2"); // Dell XPS 13, liked meanwhile
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers
                .getField(favourites.binding.refreshLayout, "mListener")).onRefresh(); // a swipe down
        // The refresh brings back the list with the new favourite and hides the empty text.
        waitFor(favourites, "Dell XPS 13");
        assertFalse(shows(favourites, "No data found"));
    }

    @Test
    public void myBoostedAdsListsTheUsersFeaturedAdsAndOpensOne() throws Exception {
        MarketplaceDevice.signIn("9876543210", "name", "User " + "9876543210"); // Asha Verma: her Samsung Galaxy S21 is featured, her Dell XPS 13 is not
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        select(home, R.id.nav_profile);
        tap(home.getProfileFragment().requireView(), "My boosted ads");
        MyBoostAds boosted = next(MyBoostAds.class);
        waitFor(boosted, "Samsung Galaxy S21");
        // Neither the user's unfeatured ad nor another user's ad is listed.
        assertFalse(shows(boosted, "Dell XPS 13") || shows(boosted, "iPhone 13"));
        AppHost.tap(boosted, "Samsung Galaxy S21");
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Addetails.class.getName(), details.getComponent().getClassName());
        // The details intent carries the tapped ad as a SectionData parcel.
        assertEquals("Samsung Galaxy S21", ((SectionData) details.getParcelableExtra("data")).getName());
    }

    @Test
    public void listRequestTakesTheFiltersPlaceOnlyWhenItHasOneAndLeavesOutEmptyBounds() {
        // The list is opened for category 5 from the main category screen.
        AddListActivity list = AppHost.launch(AddListActivity.class, new Intent().putExtra("catId", 5).putExtra("heading", "Vehicles").putExtra("from", "maincat"));
        SearchFilterParams params = new SearchFilterParams();
        params.setLocationmodel(new LocationModel("", "", "", 0.0, 0.0, "", "", 0));
        params.setMaxPrice(5000.0);
        params.setCategoryId(6);
        params.setCustomFields("{\"4\":[\"Petrol\",\"Diesel\"]}");
        list.searchFilterParams = params;
        // The arguments are the search text, the sort key, and whether a filter is applied.
        java.util.Map<String, Object> map = list.getFiltersMap("bike", "price-low-to-high", true);
        assertEquals("India", map.get("country")); // the saved place: the filter names none
        assertFalse(map.containsKey("min_price")); // a zero bound is no bound
        assertEquals(5000.0, map.get("max_price"));
        assertEquals(6, map.get("category_id")); // the filter's category over the screen's
        assertEquals("Petrol", map.get("custom_fields[4]")); // the first value of a field
        assertEquals("bike", map.get("search"));
        assertEquals("price-low-to-high", map.get("sort_by"));

        // Once the filter's place names a city, that city is sent.
        params.setLocationmodel(new LocationModel("Pune", "Maharashtra", "India", 18.52, 73.85, "", "", 0));
        map = list.getFiltersMap("", "", true);
        assertEquals("Pune", map.get("city"));
        // An empty search or sort key is left out of the request.
        assertFalse(map.containsKey("search") || map.containsKey("sort_by"));
        map = list.getFiltersMap("", "", false); // no filter applied: the screen's category and the saved place
        assertEquals(5, map.get("category_id"));
        assertFalse(map.containsKey("city") || map.containsKey("max_price"));
    }
}
