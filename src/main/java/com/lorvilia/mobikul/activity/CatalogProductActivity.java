/*
 * Lists products page by page. parseIntent fixes the request type and its key (a category id, a
 * query, or advanced-search JSON). fetchProducts then asks for the current page, and showProducts
 * appends the answer to the shared products list that the adapter draws. Reaching the bottom of
 * the list raises pageNumber and fetches again while fewer than totalCount products are loaded,
 * and the visible spinner acts as the in-flight guard. The sort and filter dialogs rebuild
 * sortData or selectedOptions from the options the latest page returned, then call reload, which
 * clears the list and restarts at page one.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityCatalogProductBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.fragment.EmptyStateFragment;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;
import com.lorvilia.mobikul.model.catalog.SortingData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;
import com.peldania.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of products: a category's (extra "categoryId", request type 0), a search's
 * (ACTION_SEARCH with the query, request type 1) or an advanced search's (extra "queryString",
 * request type 2), a page at a time as the list scrolls, in the sort order and with the layered
 * filter that the server offers; nothing found shows the empty state. A tap opens the product
 * page. Subclasses add other request types.
 */
public class CatalogProductActivity extends BaseActivity implements Callback<CatalogProductData> {

    /**
     * Values kept as productData's request type. fetchProducts matches each one to a single
     * endpoint and returns without a request for any other value.
     */
    public static final int REQUEST_CATEGORY = 0;
    public static final int REQUEST_SEARCH = 1;
    public static final int REQUEST_ADVANCE_SEARCH = 2;

    public ActivityCatalogProductBinding binding;
    public ActionBar actionBar;
    /** The request: its type, and the products loaded so far. */
    public CatalogProductData productData = new CatalogProductData();
    /**
     * The adapter is handed this same list, so appending or clearing it and then calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    public final ArrayList<ProductData> products = new ArrayList<>();
    /**
     * A 1-based page sent with each request. The scroll listener raises it before fetching, and a
     * failed fetch lowers it again but never below 1.
     */
    public int pageNumber = 1;
    public int columnCount = 1;
    public int categoryId;
    public String searchQuery = "";
    /** The advanced search's criteria (extra "queryString"). */
    public JSONObject advanceSearchQuery;
    /**
     * Empty until a sort is chosen. It then becomes a two-element array, the sort code followed by
     * "0", and is sent with every request.
     */
    public JSONArray sortData = new JSONArray();
    /**
     * Empty until a filter is chosen. It then becomes [ids, codes], two parallel arrays whose slot
     * i holds one attribute's chosen option id and its attribute code.
     */
    public JSONArray selectedOptions = new JSONArray();
    /** True while the first page is asked for and answered. */
    public boolean firstLoad = true;
    /**
     * The server's total for the request, overwritten by each answer. It stays 0 until the first
     * answer, so the scroll listener's size check blocks paging until then.
     */
    public int totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCatalogProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        actionBar = getSupportActionBar();
        binding.productsRv.setLayoutManager(new LinearLayoutManager(this));
        // Rows show each product's name with its formatted final price beneath it.
        binding.productsRv.setAdapter(new TextRowAdapter<ProductData>(this, products) {
            @Override
            protected CharSequence title(ProductData item) {
                return item.name;
            }

            @Override
            protected CharSequence subtitle(ProductData item) {
                return item.formatedFinalPrice;
            }

            @Override
            protected void onItemClick(ProductData item, int position) {
                // The product screen is named by a class-name string. The position passed along
                // indexes the pages list built next, because both follow the order of products.
                Intent intent = new Intent().setClassName(CatalogProductActivity.this, "com.lorvilia.mobikul.activity.NewProductActivity");
                ArrayList<ProductShortData> pages = new ArrayList<>(); // the product page's pager: the listed products, opened at this one
                for (ProductData product : products) {
                    pages.add(new ProductShortData(product.entityId, product.name, product.thumbNail, product.dominantColor));
                }
                intent.putParcelableArrayListExtra("productPageDataList", pages);
                intent.putExtra("selectedProductnumber", position);
                startActivity(intent);
            }
        });
        binding.productsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pages only on a downward scroll that hits the bottom, while no spinner is
                // showing and products remain. For example, with totalCount 45 and 20 rows loaded,
                // page 2 is asked for; at 40 rows, page 3; at 45 rows paging stops.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && binding.loadingProgress.getVisibility() != View.VISIBLE
                        && products.size() < totalCount) {
                    pageNumber++;
                    fetchProducts();
                }
            }
        });
        // parseIntent must run first, because it sets the request type and key that fetchProducts
        // reads.
        parseIntent();
        fetchProducts();
    }

    /** Reads what to list from the intent. */
    public void parseIntent() {
        Intent intent = getIntent();
        // A search action wins over the extras. A "queryString" extra without that action means an
        // advanced search; anything else is a category, with id 0 when the extra is absent.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            productData.setRequestType(REQUEST_SEARCH);
            searchQuery = intent.getStringExtra(SearchManager.QUERY);
            setTitle(searchQuery);
        } else if (intent.hasExtra("queryString")) {
            productData.setRequestType(REQUEST_ADVANCE_SEARCH);
            try {
                // Malformed or missing JSON falls back to an empty criteria object, so
                // fetchProducts still has an object to send.
                advanceSearchQuery = new JSONObject(intent.getStringExtra("queryString"));
            } catch (JSONException e) {
                advanceSearchQuery = new JSONObject();
            }
            setTitle(intent.getStringExtra("categoryName"));
        } else {
            productData.setRequestType(REQUEST_CATEGORY);
            categoryId = intent.getIntExtra("categoryId", 0);
            setTitle(intent.getStringExtra("categoryName"));
        }
    }

    /** Asks for the current page of the request. */
    public void fetchProducts() {
        // firstLoad is true only when page one is requested, which covers both the initial request
        // and every reload.
        firstLoad = pageNumber == 1;
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Observable<CatalogProductData> call;
        if (productData.getRequestType() == REQUEST_CATEGORY) {
            call = api.getCatalogProductData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, categoryId,
                    SessionPrefs.getStoreId(this), ActivityUtils.getScreenWidth(), pageNumber, SessionPrefs.getCustomerToken(this),
                    sortData, selectedOptions, getResources().getDisplayMetrics().density, SessionPrefs.getQuoteId(this),
                    SessionPrefs.getCurrencyCode(this));
        } else if (productData.getRequestType() == REQUEST_SEARCH) {
            call = api.getCatalogSearchResult(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getCustomerToken(this),
                    searchQuery, SessionPrefs.getStoreId(this), ActivityUtils.getScreenWidth(), pageNumber, sortData,
                    selectedOptions, SessionPrefs.getCurrencyCode(this));
        } else if (productData.getRequestType() == REQUEST_ADVANCE_SEARCH) {
            call = api.getAdvanceSearchResult(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                    advanceSearchQuery, sortData, selectedOptions, ActivityUtils.getScreenWidth(), pageNumber,
                    SessionPrefs.getCurrencyCode(this), 1);
        } else {
            // Unknown request types send nothing and leave the spinner as it is.
            return;
        }
        // Shown before subscribing. The scroll listener reads a visible spinner as a request in
        // flight, so no second page is asked for meanwhile.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // The request runs on the io scheduler, and results come back on the main thread, where
        // views and products may be touched.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback(this) {
            @Override
            public void onNext(Object data) {
                showProducts((CatalogProductData) data);
            }

            @Override
            public void onError(Throwable e) {
                binding.loadingProgress.setVisibility(View.GONE);
                // Undoes the scroll listener's increment, so the next scroll asks for the same
                // page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Passes the error on to ApiCallback's own handling once the spinner and page are
                // reset.
                super.onError(e);
            }
        });
    }

    /** Adds a page of products to the list. */
    public void showProducts(CatalogProductData data) {
        binding.loadingProgress.setVisibility(View.GONE);
        totalCount = data.getTotalCount();
        // A null collection adds nothing but still updates the total and the sort and filter
        // options.
        if (data.getCatalogProductCollection() != null) {
            products.addAll(data.getCatalogProductCollection());
        }
        binding.productsRv.getAdapter().notifyDataSetChanged();
        // The sort and filter dialogs read their choices from here, so they always reflect the
        // latest page.
        productData.sortingData = data.getSortingData();
        productData.layeredData = data.getLayeredData();
        // The empty state is judged on the whole accumulated list rather than this page, so an
        // empty later page leaves the earlier rows showing.
        binding.emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        if (products.isEmpty()) {
            // commitAllowingStateLoss lets the transaction run even when the answer arrives after
            // the activity's state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.emptyText, EmptyStateFragment.newInstance(R.drawable.ic_vector_empty_product_compare,
                    getString(R.string.no_product_found), getString(R.string.try_another_search)), EmptyStateFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /** Lists the request again from its first page, with the chosen sort and layered filter. */
    public void reload() {
        // Clearing before the fetch means showProducts' empty check sees only the new results.
        products.clear();
        pageNumber = 1;
        fetchProducts();
    }

    /** The server's sort orders; the chosen one lists the products again. */
    public void showSortOptions() {
        // With no sorting data yet, the dialog opens with no items.
        List<SortingData> sorts = productData.getSortingData() == null ? new ArrayList<>() : productData.getSortingData();
        String[] labels = new String[sorts.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = sorts.get(i).getLabel();
        }
        new AlertDialog.Builder(this).setTitle(R.string.sort_by).setItems(labels, (dialog, which) -> {
            // Replaces any earlier sort rather than combining with it.
            sortData = new JSONArray().put(sorts.get(which).getCode()).put("0");
            reload();
        }).show();
    }

    /** The server's layered filter: an option of an attribute narrows the list; another choice of the same attribute replaces it. */
    public void showFilterOptions() {
        List<String[]> choices = new ArrayList<>();
        // Flattens every attribute's options into one list of [code, option id, label], which the
        // dialog's position indexes. For example, attribute Color with option Red counting 12
        // shows "Color: Red (12)".
        for (LayeredData layered : productData.getLayeredData() == null ? new ArrayList<LayeredData>() : productData.getLayeredData()) {
            for (LayeredDataOption option : layered.getOptions()) {
                choices.add(new String[]{layered.getCode(), option.id, layered.getLabel() + ": " + option.label + " (" + option.count + ")"});
            }
        }
        String[] labels = new String[choices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = choices.get(i)[2];
        }
        new AlertDialog.Builder(this).setTitle(R.string.filter).setItems(labels, (dialog, which) -> {
            String code = choices.get(which)[0];
            String id = choices.get(which)[1];
            // Reads the current [ids, codes] pair; if either part is missing, both start fresh.
            JSONArray ids = selectedOptions.optJSONArray(0);
            JSONArray codes = selectedOptions.optJSONArray(1);
            if (ids == null || codes == null) {
                ids = new JSONArray();
                codes = new JSONArray();
            }
            // Defaults to appending, but a code already present takes its existing slot, so each
            // attribute keeps one option. For example, with codes [color, size], a size option
            // gives index 1 and overwrites ids[1], while a new price option gives index 2 and
            // appends.
            int index = codes.length();
            for (int i = 0; i < codes.length(); i++) {
                if (code.equals(codes.optString(i))) {
                    index = i;
                }
            }
            // On a JSONException the choice is dropped and nothing reloads.
            try {
                ids.put(index, id);
                codes.put(index, code);
            } catch (JSONException e) {
                return;
            }
            selectedOptions = new JSONArray().put(ids).put(codes);
            reload();
        }).show();
    }

    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        binding.loadingProgress.setVisibility(View.GONE);
        if (ActivityUtils.isValidResponse(this, response, true)) {
            showProducts(response.body());
        }
    }

    @Override
    public void onFailure(Call<CatalogProductData> call, Throwable t) {
        binding.loadingProgress.setVisibility(View.GONE);
        ActivityUtils.handleFailure(t, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids reuse the string resource ids, and onOptionsItemSelected matches on those same
        // ids.
        menu.add(0, R.string.search, 0, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, R.string.sort_by, 1, R.string.sort_by).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, R.string.filter, 2, R.string.filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.search) {
            binding.searchView.showSearch();
            return true;
        }
        if (item.getItemId() == R.string.sort_by) {
            showSortOptions();
            return true;
        }
        if (item.getItemId() == R.string.filter) {
            showFilterOptions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
