/*
 * Concrete home-screen binding. Its constructor walks the inflated view tree once with
 * mapBindings, using a table of nine included category_item layouts and a map from plain view ids
 * to array slots, and hands the found views to FragmentHomeBinding by index. The nine category
 * item bindings are children: this binding forwards pending-state checks, invalidation and
 * execution to each of them. There are no variables or observable fields, so a rebind only clears
 * the local dirty flag and then runs each child's bindings.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldania.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Sized 18 to match the bindings array. Slots 0 and 1 are the tagged root and search layout,
     * slots 2 to 10 are the includes, and slots 11 to 17 come from viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps view ids to slots for views found by id rather than by tag. Its highest slot is 17,
     * which is why mapBindings is asked for 18 entries.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero while a rebind is pending; the three overrides below read and write it only inside
     * synchronized(this).
     */
    public long dirtyFlags;
    public final CategoryItemBinding categoryItem1;
    public final CategoryItemBinding categoryItem2;
    public final CategoryItemBinding categoryItem3;
    public final CategoryItemBinding categoryItem4;
    public final CategoryItemBinding categoryItem5;
    public final CategoryItemBinding categoryItem6;
    public final CategoryItemBinding categoryItem7;
    public final CategoryItemBinding categoryItem8;
    public final CategoryItemBinding categoryItem9;
    static {
        // Each entry names the included layout for one slot. All nine point at the same
        // category_item layout, so the nine items differ only by their slot in the array.
        String[] strArr = new String[9];
        strArr[0] = "category_item";
        strArr[1] = "category_item";
        strArr[2] = "category_item";
        strArr[3] = "category_item";
        strArr[4] = "category_item";
        strArr[5] = "category_item";
        strArr[6] = "category_item";
        strArr[7] = "category_item";
        strArr[8] = "category_item";
        int[] iArr = new int[9];
        iArr[0] = R.layout.category_item;
        iArr[1] = R.layout.category_item;
        iArr[2] = R.layout.category_item;
        iArr[3] = R.layout.category_item;
        iArr[4] = R.layout.category_item;
        iArr[5] = R.layout.category_item;
        iArr[6] = R.layout.category_item;
        iArr[7] = R.layout.category_item;
        iArr[8] = R.layout.category_item;
        // The nine category items are included inside the view at binding index 1
        includedLayouts.setIncludes(1, strArr,
            new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
            iArr);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.txtLocation, 11);
        sparseIntArray.put(R.id.location, 12);
        sparseIntArray.put(R.id.txtSearch, 13);
        sparseIntArray.put(R.id.imgFilter, 14);
        sparseIntArray.put(R.id.swipeRefreshLayout, 15);
        sparseIntArray.put(R.id.featureRV, 16);
        sparseIntArray.put(R.id.progressBar, 17);
        viewIdMap = sparseIntArray;
    }
    public FragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an 18-slot array in one pass over the tree, and the private
        // constructor below reads it by fixed indexes. Changing the layout therefore means
        // updating the tables above and those indexes together.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, includedLayouts, viewIdMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot use: 16 is featureRV, 14 imgFilter, 1 searchLayout, 15 swipeRefreshLayout, 11
        // txtLocation and 13 txtSearch, matching the super constructor's parameter order.
        super(dataBindingComponent, view, (RecyclerView) bindings[16], (ImageView) bindings[14],
                (LinearLayout) bindings[1], (SwipeRefreshLayout) bindings[15], (TextView) bindings[11],
                (TextView) bindings[13]);
        // -1 sets every bit. invalidateAll() at the end replaces it with 1 before the constructor returns.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // An include that was not found leaves its slot null, and the null check then skips
        // setContainedBinding. That call registers this binding as the child's container, so the
        // child's rebind requests pass through it.
        this.categoryItem1 = (CategoryItemBinding) bindings[2];
        if (this.categoryItem1 != null) {
            setContainedBinding(this.categoryItem1);
        }
        this.categoryItem2 = (CategoryItemBinding) bindings[3];
        if (this.categoryItem2 != null) {
            setContainedBinding(this.categoryItem2);
        }
        this.categoryItem3 = (CategoryItemBinding) bindings[4];
        if (this.categoryItem3 != null) {
            setContainedBinding(this.categoryItem3);
        }
        this.categoryItem4 = (CategoryItemBinding) bindings[5];
        if (this.categoryItem4 != null) {
            setContainedBinding(this.categoryItem4);
        }
        this.categoryItem5 = (CategoryItemBinding) bindings[6];
        if (this.categoryItem5 != null) {
            setContainedBinding(this.categoryItem5);
        }
        this.categoryItem6 = (CategoryItemBinding) bindings[7];
        if (this.categoryItem6 != null) {
            setContainedBinding(this.categoryItem6);
        }
        this.categoryItem7 = (CategoryItemBinding) bindings[8];
        if (this.categoryItem7 != null) {
            setContainedBinding(this.categoryItem7);
        }
        this.categoryItem8 = (CategoryItemBinding) bindings[9];
        if (this.categoryItem8 != null) {
            setContainedBinding(this.categoryItem8);
        }
        this.categoryItem9 = (CategoryItemBinding) bindings[10];
        if (this.categoryItem9 != null) {
            setContainedBinding(this.categoryItem9);
        }
        // Clearing these tags, together with the root FrameLayout's tag above, removes the markers
        // that mapBindings used to find the views.
        this.searchLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(view);
        // This runs last, so all nine items are assigned before invalidateAll() forwards to each of them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the children run, so an invalidateAll
            // arriving during the child calls sets it again and is not lost.
            this.dirtyFlags = 0;
        }
        // Runs each child's bindings in turn, item 1 first and item 9 last.
        executeBindingsOn(this.categoryItem1);

        executeBindingsOn(this.categoryItem2);

        executeBindingsOn(this.categoryItem3);

        executeBindingsOn(this.categoryItem4);

        executeBindingsOn(this.categoryItem5);

        executeBindingsOn(this.categoryItem6);

        executeBindingsOn(this.categoryItem7);

        executeBindingsOn(this.categoryItem8);

        executeBindingsOn(this.categoryItem9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local flag is checked first, under the lock; the children are asked only when
            // this binding itself has nothing pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Each child is asked in turn, and the first that reports pending work ends the scan. When
        // nothing is pending anywhere, the result is item 9's answer, false.
        if (this.categoryItem1.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem2.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem3.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem4.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem5.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem6.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem7.hasPendingBindings()) {
            return true;
        }

        if (this.categoryItem8.hasPendingBindings()) {
            return true;
        }

        return this.categoryItem9.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.categoryItem1.invalidateAll();

        this.categoryItem2.invalidateAll();

        this.categoryItem3.invalidateAll();

        this.categoryItem4.invalidateAll();

        this.categoryItem5.invalidateAll();

        this.categoryItem6.invalidateAll();

        this.categoryItem7.invalidateAll();

        this.categoryItem8.invalidateAll();

        this.categoryItem9.invalidateAll();
        // Called after the children are invalidated, so the one rebind it schedules also covers
        // their work when executeBindings forwards to them.
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification is ever handled.
    return false;
  }
}
