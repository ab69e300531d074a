/*
 * Wraps one row of a comparison table: an attribute's name above a horizontally laid out list of
 * its values. Unlike the ShopBinding classes, it implements ViewBinding directly. Its constructor
 * is private, so the static inflate method is the only way to create it.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvilia.mobikul.R;

/** Views of layout item_compare_attribute: an attribute's name over its values, one per product. */
public final class ItemCompareAttributeBinding implements ViewBinding {

    private final View root;
    public final TextView attributeName;
    public final RecyclerView attributeValues;

    private ItemCompareAttributeBinding(View root) {
        this.root = root;
        attributeName = root.findViewById(R.id.attributeName);
        attributeValues = root.findViewById(R.id.attributeValues);
        // The value list gets its horizontal layout manager here, before any adapter is attached.
        attributeValues.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public static ItemCompareAttributeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand makes the returned root the row
        // itself; inflate called with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.item_compare_attribute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCompareAttributeBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
