/*
 * Lists the logged-in seller's products page by page and lets them be selected and deleted in
 * bulk. onResume restarts at page 1 and calls loadProducts, whose callback hands a valid response
 * to showProducts. That method sets the data, adapter, scroll listener and gesture detector for
 * the first page and appends later pages. The activity is its own item touch listener: it feeds
 * every touch to touchHelper, where a long press starts an action mode and single taps toggle
 * selection through onClick. Deleting in the action mode sends the selected ids, and once the
 * server confirms, it removes those rows and lowers the total count.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.listener.ProductsScrollListener;
import com.lorvilia.mobikulmp.adapter.SellerProductsAdapter;
import com.lorvilia.mobikulmp.databinding.SellerProductsBinding;
import com.lorvilia.mobikulmp.handler.ProductsPageCallback;
import com.lorvilia.mobikulmp.model.seller.OrderListLoader;
import com.lorvilia.mobikulmp.model.seller.SellerProductItem;
import com.lorvilia.mobikulmp.model.seller.SellerProductsListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows list of products of the logged seller.
 * <br>
 * Implements {@link ActionMode.Callback} , {@link View.OnClickListener}
 */
public class SellerProductsListActivity extends BaseActivity implements ActionMode.Callback, View.OnClickListener, RecyclerView.OnItemTouchListener {

    public SellerProductsBinding binding;
    /**
     * Post-incremented in loadProducts, so it holds the next page to request: the first request
     * sends 1 and leaves the field at 2. A request that fails gives its page back.
     */
    public int pageNumber = 1;

    /**
     * All four string filters are sent with every request, and showProducts treats all four being
     * empty as an unfiltered list.
     */
    public String nameFilter = "";
    public String statusFilter = "";
    public String typeFilter = "";
    public int filterIndex = 0;
    public String dateFilter = "";
    /**
     * Non-null only between the long press that starts the mode and onDestroyActionMode; onClick
     * and onLongPress test it to know whether selection is on.
     */
    public ActionMode actionMode;
    /**
     * Lets showProducts choose between replacing the list and appending to it.
     */
    public boolean firstPage = true;
    /**
     * The first page's response, also set as the binding's data, so binding.getData() and this
     * field are the same object.
     */
    public SellerProductsListResponse responseData;
    public SellerProductsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_products);
        new OrderListLoader(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging on every resume, including the first, so returning to this screen reloads
        // the list from page 1 instead of appending to it.
        pageNumber = 1;
        firstPage = true;
        loadProducts();
    }

    /**
     * Made call for fetching products according to user filter criteria.
     */
    public void loadProducts() {
        binding.setLoading(true);
        // pageNumber++ sends the current value and then advances it; onFailure undoes the advance.
        ApiClient.getClient().create(MpApiInterface.class).getSellerProductsListData(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), pageNumber++, typeFilter, statusFilter, nameFilter, dateFilter).enqueue(productsCallback);

    }

    /**
     * On a valid response shows the products; failures are handled by {@link ActivityUtils#handleFailure}.
     */
    public Callback<SellerProductsListResponse> productsCallback = new Callback<SellerProductsListResponse>() {
        @Override
        public void onResponse(Call<SellerProductsListResponse> call, Response<SellerProductsListResponse> response) {
            if (ActivityUtils.isValidResponse(SellerProductsListActivity.this, response, true)) {
                showProducts(SellerProductsListActivity.this, response.body());
            }
        }

        @Override
        public void onFailure(Call<SellerProductsListResponse> call, Throwable t) {
            binding.setLoading(false);
            // Gives back the page that loadProducts advanced, so the next request retries it. For
            // example, a failed request for page 3 leaves pageNumber at 3 again.
            pageNumber--;
            ActivityUtils.handleFailure(t, SellerProductsListActivity.this);
        }
    };

    /**
     * Sets the data in binding&corresponding adapter on the first page, appends the products on later pages.<br>
     * Binds {@link ProductsPageCallback}&{@link ProductsScrollListener} .
     */
    public static void showProducts(SellerProductsListActivity activity, SellerProductsListResponse response) {
        ActivityUtils.hideProgressDialog(activity);
        activity.binding.setLoading(false);
        if (activity.firstPage) {
            activity.firstPage = false;
            activity.responseData = response;
            activity.binding.setData(activity.responseData);
            activity.binding.setHandler(new ProductsPageCallback(activity));
            activity.binding.executePendingBindings();
            // An empty first page with no filter set slides the bottom layout 200 pixels down.
            // With any filter set, the layout is not moved here even when nothing matched.
            if (activity.responseData.productList.size() == 0 && activity.nameFilter.isEmpty() && activity.statusFilter.isEmpty() && activity.typeFilter.isEmpty() && activity.dateFilter.isEmpty()) {
                activity.binding.bottomLayout.animate().alpha(1f).translationY(200).setInterpolator(new AccelerateInterpolator(1.4f));
            }
            activity.adapter = new SellerProductsAdapter(activity, activity.responseData.productList);
            activity.binding.recyclerView.setAdapter(activity.adapter);
            activity.binding.recyclerView.clearOnScrollListeners(); // a first page again (a filter, a reload) keeps one listener
            activity.binding.recyclerView.addOnScrollListener(new ProductsScrollListener(activity));


            activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.binding.recyclerView.getItemAnimator().setRemoveDuration(500);
            // Removed before being added so that repeated first pages do not register the activity
            // twice and feed each touch to the detector twice.
            activity.binding.recyclerView.removeOnItemTouchListener(activity);
            activity.binding.recyclerView.addOnItemTouchListener(activity);
            // Assigned only on the first page. onInterceptTouchEvent reads touchHelper for every event this activity
            // receives as item touch listener.
            activity.touchHelper = new GestureDetectorCompat(activity, activity.new ProductsGestureListener());
        } else {
            // Appends to the first response's list, which is the list the adapter holds, so
            // notifyDataSetChanged shows the new rows.
            activity.binding.getData().productList.addAll(response.productList);
            activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Toggles the selection of the product at the given position and shows the selected count as action mode title.
     */
    public final void toggleSelection(int position) {
        // selectedItems is keyed by adapter position, and the product's own selected flag is kept
        // in step with it. For example, with positions 2 and 5 selected, tapping 5 leaves one
        // entry and the title shows a count of 1.
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
            adapter.productList.get(position).setSelected(false);
        } else {
            adapter.selectedItems.put(position, true);
            adapter.productList.get(position).setSelected(true);
        }
        adapter.notifyItemChanged(position);
        final String title = getString(R.string.x_selected_count, adapter.selectedItems.size());
        actionMode.setTitle(title);
    }

    /**
     * While the action mode is active, toggles the selection of the tapped product.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            final int id = v.getId();
            if (id == R.id.main_container) {
                // findChildViewUnder gives null when a tap hits no row, and the null check above
                // drops that case.
                final int position = binding.recyclerView.getChildPosition(v);
                // Outside the action mode, a tap on a row does nothing here.
                if (actionMode != null) {
                    toggleSelection(position);
                }
            }
        }
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.seller_product_delete_menu, menu);
        // Returning true lets the action mode start with the delete menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_delete) {
            // SparseBooleanArray keeps its keys sorted, so positions comes out in ascending order,
            // for example [1, 4].
            ArrayList<Integer> positions = new ArrayList<>(adapter.selectedItems.size());
            for (int i = 0; i < adapter.selectedItems.size(); i++) {
                positions.add(adapter.selectedItems.keyAt(i));
            }
            // Copied out because finishing the mode below clears selectedItems, while
            // deleteCallback still needs the positions after the server replies.
            selectedPositions = positions;
            // The loop below walks the positions from last to first, so the ids are sent in
            // descending position order.
            JSONArray idList = new JSONArray();
            // one entry per selected product: its id
            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                idList.put(adapter.productList.get(selectedPositions.get(i)).productId);
            }
            // Finishing the mode leads to onDestroyActionMode, which clears the selection and the
            // eligible flags before the request is even sent.
            actionMode.finish();
            Callback<BaseModel> methodCallback = this.deleteCallback;
            ActivityUtils.showProgressDialog(this);
            ApiClient.getClient().create(MpApiInterface.class).massDeleteProduct(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), idList).enqueue(methodCallback);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clears the selection and the eligible flag of every loaded product, then slides the
        // bottom layout back to translation 0.
        actionMode = null;
        adapter.selectedItems.clear();
        for (int i = 0; i < adapter.productList.size(); i++) {
            adapter.productList.get(i).setSelected(false);
            SellerProductItem product = adapter.productList.get(i);
            product.isEligible = false;
            product.notifyPropertyChanged(BR.eligible);
        }
        adapter.notifyDataSetChanged();
        binding.bottomLayout.animate().alpha(1f).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    //    Delete Section
    public List<Integer> selectedPositions;


    public Callback<BaseModel> deleteCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            ActivityUtils.hideProgressDialog(SellerProductsListActivity.this);
            // With no body, the toast shows the HTTP status message and no row is removed.
            if (response.body() == null) {
                ActivityUtils.showToast(SellerProductsListActivity.this, response.message(), Toast.LENGTH_LONG, 0);
                return;
            }
            String msg = response.body().getMessage();
            ActivityUtils.showToast(SellerProductsListActivity.this, msg, Toast.LENGTH_LONG, 0);
            // Rows are removed only when the server reports success; the message is shown either
            // way.
            if (response.body().isSuccess()) {
                // binding.getData() is responseData, so this lowers the total by the number
                // deleted. For example, 10 with 2 selected becomes 8.
                responseData.totalCount = (binding.getData().totalCount - selectedPositions.size());
                // Removing from the highest position down keeps the lower positions valid. With
                // [1, 4], row 4 goes first and row 1 is still at index 1.
                for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                    int index = selectedPositions.get(i);
                    adapter.productList.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call,
                              Throwable t) {
            ActivityUtils.handleFailure(t, SellerProductsListActivity.this);

        }
    };


    public GestureDetectorCompat touchHelper;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector only observes the event, and returning false leaves scrolling and child
        // clicks to the RecyclerView.
        touchHelper.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Handle the longClick to switch the toolbar.
     */
    public class ProductsGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            View view = binding.recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Long presses while the mode is already active are ignored.
            if (actionMode != null) {
                return;
            }
            int position = binding.recyclerView.getChildPosition(view);
            // A position of -1 means no adapter row is under the press, so no action mode starts.
            if (position > -1) {
                actionMode = startActionMode(SellerProductsListActivity.this);
                toggleSelection(position);
                // Marks every loaded product eligible and notifies the BR.eligible property, so
                // rows bound to that flag update.
                for (int i = 0; i < responseData.productList.size(); i++) {
                    SellerProductItem item = responseData.productList.get(i);
                    item.isEligible = true;
                    item.notifyPropertyChanged(BR.eligible);
                }
                // Slides the bottom layout 200 pixels down while the mode is active;
                // onDestroyActionMode moves it back.
                binding.bottomLayout.animate().alpha(1f).translationY(200).setInterpolator(new AccelerateInterpolator(1.4f));

            }
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View view = binding.recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Routes the tap through onClick, which toggles selection only while the action mode
            // is active.
            onClick(view);
            return super.onSingleTapConfirmed(e);
        }
    }


}
