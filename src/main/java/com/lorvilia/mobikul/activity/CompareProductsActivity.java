/*
 * Shows a product comparison grid: it loads the compare list from the API, fills a product row and
 * one RecyclerView per attribute, or replaces the screen with an empty-state fragment when no
 * products come back. Each row carries an integer tag, 0 for products and 1 to n for attributes.
 * The touch listener records which row the user touched, and the scroll listener copies that row's
 * scroll deltas to every other row so the columns stay aligned. touchedRowIndex starts at -1,
 * which also tells loadCompareList that the product row listeners are not attached yet.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.adapter.AttributeValueAdapter;
import com.lorvilia.mobikul.adapter.CompareProductAdapter;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityCompareProductsBinding;
import com.lorvilia.mobikul.databinding.ItemCompareAttributeBinding;
import com.lorvilia.mobikul.fragment.EmptyStateFragment;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.compare.CompareListData;
import com.lorvilia.mobikul.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompareProductsActivity extends BaseActivity {

  public ActivityCompareProductsBinding binding;
  public CompareProductAdapter compareAdapter;
  public CompareListData compareData;
  /**
   * Holds the tag of the row last touched; it stays -1 until the first touch, and while it is -1
   * loadCompareList attaches listeners to the product row.
   */
  public int touchedRowIndex = -1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products);
    setupToolbar();
    setActionBarTitle(getResources().getString(R.string.title_activity_compare_products));
    loadCompareList();
  }

  // Scrolls every other row along with the row the user is touching
  public RecyclerView.OnScrollListener rowScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int tag = (int) recyclerView.getTag();
      // Only the touched row forwards its deltas, so the scrollBy calls it makes on other rows do
      // not forward again and loop back.
      if (tag == touchedRowIndex) {
        // The bound adds 1 so the product row's tag 0 is included: with 3 attributes, tags 0 to 3
        // are visited.
        for (int i = 0; i < compareData.getAttributeValueList().size() + 1; i++) {
          if (i != tag) {
            ((RecyclerView) binding.compareContainer.findViewWithTag(i)).scrollBy(dx, dy);
          }
        }
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
  };

  public RecyclerView.OnItemTouchListener rowTouchListener = new RecyclerView.OnItemTouchListener() {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      touchedRowIndex = (int) rv.getTag();
      // Returning false leaves every event to the row itself; the listener only records which row
      // was touched.
      return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
  };

  public void loadCompareList() {
    int customerId = SessionPrefs.getStoreId(this);
    String key = SessionPrefs.getCustomerToken(this);
    int width = ActivityUtils.getScreenWidth();
    String language = SessionPrefs.getCurrencyCode(this);
    ApiClient.getClient()
        .create(ApiInterface.class)
        .getCompareList(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, customerId, key, width, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback(this) {


          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          public void onNext(Object o) {
            // Kept in a field because the scroll listener reads the attribute count from it on
            // every scroll.
            compareData = (CompareListData) o;
            ActivityUtils.dismissProgressDialog(progressDialog);
            if (compareData.getProductList() != null && compareData.getProductList().size() > 0) {
              // Old attribute rows are cleared first so that a reload does not add a second set
              // below the first.
              binding.attributesContainer.removeAllViews();
              compareAdapter = new CompareProductAdapter(CompareProductsActivity.this, compareData.getProductList());
              binding.productsRecyclerView.setAdapter(compareAdapter);
              if (touchedRowIndex == -1) {
                binding.productsRecyclerView.setTag(0);
                binding.productsRecyclerView.addOnItemTouchListener(rowTouchListener);
                binding.productsRecyclerView.addOnScrollListener(rowScrollListener);
              }

              for (int i = 0; i < compareData.getAttributeValueList().size(); i++) {
                // Inflating with attachToParent true adds each row to attributesContainer directly
                // while still returning its binding.
                ItemCompareAttributeBinding itemCompareAttributeBinding = ItemCompareAttributeBinding.inflate(
                    getLayoutInflater(),
                    binding.attributesContainer,
                    true);
                itemCompareAttributeBinding.attributeName.setText(compareData.getAttributeValueList().get(i).getAttributeName());
                AttributeValueAdapter attributeValueAdapter = new AttributeValueAdapter(CompareProductsActivity.this, compareData.getAttributeValueList().get(i).getValue());
                itemCompareAttributeBinding.attributeValues.setAdapter(attributeValueAdapter);
                // Tags start at 1 because tag 0 belongs to the product row, so the first attribute
                // row gets tag 1.
                itemCompareAttributeBinding.attributeValues.setTag(i + 1);
                itemCompareAttributeBinding.attributeValues.addOnItemTouchListener(rowTouchListener);
                itemCompareAttributeBinding.attributeValues.addOnScrollListener(rowScrollListener);
              }
            } else {
              final FragmentManager fm = getSupportFragmentManager();
              FragmentTransaction ft = fm.beginTransaction();
              // Replacing android.R.id.content puts the empty state over the activity's whole
              // layout, and commitAllowingStateLoss avoids an exception if the response arrives
              // after state was saved.
              ft.replace(android.R.id.content, EmptyStateFragment.newInstance(R.drawable.ic_vector_empty_product_compare, getString(R.string.empty_compare_list), getString(R.string.add_item_to_your_compare_list_now)), EmptyStateFragment.class.getSimpleName());
              ft.commitAllowingStateLoss();
            }
            // The progress bar is hidden on both paths, whether products came back or not.
            binding.progressBar.setVisibility(View.GONE);
          }
        });
  }

}
