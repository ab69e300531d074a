/*
 * Converts between 24 layouts, their view tags and their binding classes, using three static
 * tables that are filled once when the class is loaded. INTERNAL_LAYOUT_ID_LOOKUP turns a layout
 * id into a local constant from 1 to 24. getDataBinder switches on that constant, checks the root
 * view's tag string and constructs the matching binding class. InnerLayoutIdLookup runs the other
 * way, from that same tag string to the layout id that getLayoutId returns. InnerBrLookup answers
 * convertBrIdToString, and collectDependencies returns one more mapper instance.
 */
package com.peldania.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.databinding.ActivityAdCreateBindingImpl;
import com.peldania.android.databinding.ActivityAdDymaicBindingImpl;
import com.peldania.android.databinding.ActivityBlogsBindingImpl;
import com.peldania.android.databinding.ActivityCountryListBindingImpl;
import com.peldania.android.databinding.ActivityDistrictsBindingImpl;
import com.peldania.android.databinding.ActivityFavoriteBindingImpl;
import com.peldania.android.databinding.ActivityFilterBindingImpl;
import com.peldania.android.databinding.ActivityHtmlContentBindingImpl;
import com.peldania.android.databinding.ActivityLoginScreenBindingImpl;
import com.peldania.android.databinding.ActivityOtpScreenBindingImpl;
import com.peldania.android.databinding.ActivityStateBindingImpl;
import com.peldania.android.databinding.ActivityTransactionHistoryBindingImpl;
import com.peldania.android.databinding.ActivityUpdateProfileBindingImpl;
import com.peldania.android.databinding.AdsFeatureItemBindingImpl;
import com.peldania.android.databinding.CategoryItemBindingImpl;
import com.peldania.android.databinding.CategoryItemLastBindingImpl;
import com.peldania.android.databinding.FragmentHomeBindingImpl;
import com.peldania.android.databinding.FragmentMyAdsBindingImpl;
import com.peldania.android.databinding.FragmentProfileBindingImpl;
import com.peldania.android.databinding.LayoutAddpostLocationBindingImpl;
import com.peldania.android.databinding.LayoutLocationSelectionBindingImpl;
import com.peldania.android.databinding.LayoutPostedItemBindingImpl;
import com.peldania.android.databinding.PlanBenefitPointsBindingImpl;
import com.peldania.android.databinding.UserVerificationInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides each DataBinderMapper lookup. All state is static, so every instance reads the same
 * tables and holds no fields of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 and run without gaps to 24. The value 0 is kept free because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
     * layout. Adding a layout takes four matching edits: a new constant here, an entry in the
     * static block below, a case in the switch and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYADCREATE = 1;
    private static final int LAYOUT_ACTIVITYADDYMAIC = 2;
    private static final int LAYOUT_ACTIVITYBLOGS = 3;
    private static final int LAYOUT_ACTIVITYCOUNTRYLIST = 4;
    private static final int LAYOUT_ACTIVITYDISTRICTS = 5;
    private static final int LAYOUT_ACTIVITYFAVORITE = 6;
    private static final int LAYOUT_ACTIVITYFILTER = 7;
    private static final int LAYOUT_ACTIVITYHTMLCONTENT = 8;
    private static final int LAYOUT_ACTIVITYLOGINSCREEN = 9;
    private static final int LAYOUT_ACTIVITYOTPSCREEN = 10;
    private static final int LAYOUT_ACTIVITYSTATE = 11;
    private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 12;
    private static final int LAYOUT_ACTIVITYUPDATEPROFILE = 13;
    private static final int LAYOUT_ADSFEATUREITEM = 14;
    private static final int LAYOUT_CATEGORYITEM = 15;
    private static final int LAYOUT_CATEGORYITEMLAST = 16;
    private static final int LAYOUT_FRAGMENTHOME = 17;
    private static final int LAYOUT_FRAGMENTMYADS = 18;
    private static final int LAYOUT_FRAGMENTPROFILE = 19;
    private static final int LAYOUT_LAYOUTADDPOSTLOCATION = 20;
    private static final int LAYOUT_LAYOUTLOCATIONSELECTION = 21;
    private static final int LAYOUT_LAYOUTPOSTEDITEM = 22;
    private static final int LAYOUT_PLANBENEFITPOINTS = 23;
    private static final int LAYOUT_USERVERIFICATIONINFO = 24;
    /**
     * Keyed by layout id and valued by the local constant. The initial capacity of 24 equals the
     * number of entries put in the block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);
    static {
        // Qualified and unqualified R references name the same class, since this file is in
        // package com.peldania.android.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldania.android.R.layout.activity_ad_create, LAYOUT_ACTIVITYADCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_dymaic, LAYOUT_ACTIVITYADDYMAIC);
        // For example, this entry maps the activity_blogs layout id to 3, so a getDataBinder call
        // with that id lands in the LAYOUT_ACTIVITYBLOGS case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldania.android.R.layout.activity_blogs, LAYOUT_ACTIVITYBLOGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_list, LAYOUT_ACTIVITYCOUNTRYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_districts, LAYOUT_ACTIVITYDISTRICTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_content, LAYOUT_ACTIVITYHTMLCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_screen, LAYOUT_ACTIVITYLOGINSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_screen, LAYOUT_ACTIVITYOTPSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_state, LAYOUT_ACTIVITYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_profile, LAYOUT_ACTIVITYUPDATEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_feature_item, LAYOUT_ADSFEATUREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_last, LAYOUT_CATEGORYITEMLAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ads, LAYOUT_FRAGMENTMYADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_addpost_location, LAYOUT_LAYOUTADDPOSTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_selection, LAYOUT_LAYOUTLOCATIONSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_posted_item, LAYOUT_LAYOUTPOSTEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_benefit_points, LAYOUT_PLANBENEFITPOINTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verification_info, LAYOUT_USERVERIFICATIONINFO);
    }
    /**
     * Builds a binding for a single root view in three steps: the table lookup, a null check on
     * the tag, and then a tag match for that one layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id that was never put in the table reads back as 0. Only the 24 listed
        // layouts get past the next check; for every other id the method goes straight to the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read and null-checked once, before the switch. A known layout whose root
            // view has no tag therefore fails with a RuntimeException, whichever case would have
            // matched.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string of its own layout. The string literal's
            // equals is called on the tag, so a tag of another type simply fails the match.
            // Example: the activity_blogs layout id gives 3; the tag "layout/activity_blogs_0"
            // passes and an ActivityBlogsBindingImpl is built from the component and view. Any
            // other tag, even the one for activity_state, throws IllegalArgumentException naming
            // activity_blogs and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADCREATE: {
                    if ("layout/activity_ad_create_0".equals(tag)) {
                        return new ActivityAdCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ad_create is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDYMAIC: {
                    if ("layout/activity_ad_dymaic_0".equals(tag)) {
                        return new ActivityAdDymaicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ad_dymaic is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBLOGS: {
                    if ("layout/activity_blogs_0".equals(tag)) {
                        return new ActivityBlogsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blogs is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOUNTRYLIST: {
                    if ("layout/activity_country_list_0".equals(tag)) {
                        return new ActivityCountryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_country_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISTRICTS: {
                    if ("layout/activity_districts_0".equals(tag)) {
                        return new ActivityDistrictsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_districts is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAVORITE: {
                    if ("layout/activity_favorite_0".equals(tag)) {
                        return new ActivityFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTER: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHTMLCONTENT: {
                    if ("layout/activity_html_content_0".equals(tag)) {
                        return new ActivityHtmlContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_html_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINSCREEN: {
                    if ("layout/activity_login_screen_0".equals(tag)) {
                        return new ActivityLoginScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTPSCREEN: {
                    if ("layout/activity_otp_screen_0".equals(tag)) {
                        return new ActivityOtpScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTATE: {
                    if ("layout/activity_state_0".equals(tag)) {
                        return new ActivityStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_state is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
                    if ("layout/activity_transaction_history_0".equals(tag)) {
                        return new ActivityTransactionHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPDATEPROFILE: {
                    if ("layout/activity_update_profile_0".equals(tag)) {
                        return new ActivityUpdateProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ADSFEATUREITEM: {
                    if ("layout/ads_feature_item_0".equals(tag)) {
                        return new AdsFeatureItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_feature_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEM: {
                    if ("layout/category_item_0".equals(tag)) {
                        return new CategoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEMLAST: {
                    if ("layout/category_item_last_0".equals(tag)) {
                        return new CategoryItemLastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item_last is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYADS: {
                    if ("layout/fragment_my_ads_0".equals(tag)) {
                        return new FragmentMyAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_ads is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTADDPOSTLOCATION: {
                    if ("layout/layout_addpost_location_0".equals(tag)) {
                        return new LayoutAddpostLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_addpost_location is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOCATIONSELECTION: {
                    if ("layout/layout_location_selection_0".equals(tag)) {
                        return new LayoutLocationSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_location_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPOSTEDITEM: {
                    if ("layout/layout_posted_item_0".equals(tag)) {
                        return new LayoutPostedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_posted_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PLANBENEFITPOINTS: {
                    if ("layout/plan_benefit_points_0".equals(tag)) {
                        return new PlanBenefitPointsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_benefit_points is invalid. Received: " + tag);
                }
                case  LAYOUT_USERVERIFICATIONINFO: {
                    if ("layout/user_verification_info_0".equals(tag)) {
                        return new UserVerificationInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_verification_info is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the
        // 24 constants has a case that either returns or throws.
        return null;
    }

    /**
     * The variant for several root views uses the same lookup and tag rule as the single-view
     * method, but builds nothing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array yields null before any lookup is made.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, only the first view's tag is checked: a null tag throws a
        // RuntimeException, and the other views are never inspected.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here has a case for several root views, so this method returns null whenever
        // it does not throw.
        return null;
    }

    /**
     * Reverse of getDataBinder: turns a tag string back into the layout id, with 0 meaning no
     * match.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, without reaching the map.
        if (tag == null) {
            return 0;
        }
        // The keys are the same strings that getDataBinder compares against. For example,
        // "layout/fragment_home_0" gives the fragment_home layout id; INTERNAL_LAYOUT_ID_LOOKUP
        // turns that id into 17, and getDataBinder then builds a FragmentHomeBindingImpl.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives a null Integer, and the ternary turns it into 0. Unboxing the null
        // directly would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up a name by id in InnerBrLookup and returns it as found, null included.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Only id 0 has a name ("_all"); every
        // other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists further mappers alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list holding one new instance of the base-adapters mapper; the
        // capacity of 1 matches that single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds a single entry, id 0 mapped to "_all". In this file, only convertBrIdToString reads
     * it.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps each of the 24 tag strings to its layout id, which is the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP's keys, with capacity sized to that count. Each key must stay
     * identical to the literal in the matching getDataBinder case; otherwise getLayoutId would
     * return an id whose binding then rejects that same tag.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);
        static {
            // Static initialization runs once, when the class is first used, so getLayoutId always
            // sees all 24 entries.
            sKeys.put("layout/activity_ad_create_0", com.peldania.android.R.layout.activity_ad_create);
            sKeys.put("layout/activity_ad_dymaic_0", R.layout.activity_ad_dymaic);
            sKeys.put("layout/activity_blogs_0", com.peldania.android.R.layout.activity_blogs);
            sKeys.put("layout/activity_country_list_0", R.layout.activity_country_list);
            sKeys.put("layout/activity_districts_0", R.layout.activity_districts);
            sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
            sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout/activity_html_content_0", R.layout.activity_html_content);
            sKeys.put("layout/activity_login_screen_0", R.layout.activity_login_screen);
            sKeys.put("layout/activity_otp_screen_0", R.layout.activity_otp_screen);
            sKeys.put("layout/activity_state_0", R.layout.activity_state);
            sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
            sKeys.put("layout/activity_update_profile_0", R.layout.activity_update_profile);
            sKeys.put("layout/ads_feature_item_0", R.layout.ads_feature_item);
            sKeys.put("layout/category_item_0", R.layout.category_item);
            sKeys.put("layout/category_item_last_0", R.layout.category_item_last);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_my_ads_0", R.layout.fragment_my_ads);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/layout_addpost_location_0", R.layout.layout_addpost_location);
            sKeys.put("layout/layout_location_selection_0", R.layout.layout_location_selection);
            sKeys.put("layout/layout_posted_item_0", R.layout.layout_posted_item);
            sKeys.put("layout/plan_benefit_points_0", R.layout.plan_benefit_points);
            sKeys.put("layout/user_verification_info_0", R.layout.user_verification_info);
        }
    }
}
