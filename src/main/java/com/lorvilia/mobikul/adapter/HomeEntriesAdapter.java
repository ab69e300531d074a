/*
 * Binds home entries, each an Object[] of {int id, String name, boolean is-a-product}, to rows
 * that show the name. A tap on a product starts NewProductActivity with productId and productName.
 * A tap on any other entry starts the application's product-list activity with categoryId and
 * categoryName.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.databinding.ItemHomeEntryBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;

import java.util.List;

/**
 * The home screen's banners, categories and products, each {id, name, is a product}; a tap opens
 * the category's products or the product.
 */
public class HomeEntriesAdapter extends RecyclerView.Adapter<HomeEntriesAdapter.ViewHolder> {

    private final HomeActivity activity;
    private final List<Object[]> entries;

    public HomeEntriesAdapter(HomeActivity activity, List<Object[]> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_home_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The array's shape is not checked. A missing slot throws ArrayIndexOutOfBoundsException,
        // and a wrong type throws ClassCastException: at bind time for the name, but for the id
        // and the flag only when the row is tapped.
        Object[] item = entries.get(position);
        holder.binding.homeEntryTitle.setText((String) item[1]);
        holder.itemView.setOnClickListener(v -> {
            // Unboxing the flag throws NullPointerException if slot 2 is null.
            if ((boolean) item[2]) {
                activity.startActivity(new Intent(activity, NewProductActivity.class)
                        .putExtra("productId", (int) item[0]).putExtra("productName", (String) item[1]));
                return;
            }
            // The category screen's class comes from MobikulApplication, so the application object
            // must be of that type. For example, {7, "Shoes", false} opens it with categoryId 7
            // and categoryName "Shoes".
            Intent intent = new Intent(activity, ((MobikulApplication) activity.getApplication()).getProductActivityClass());
            intent.putExtra("categoryId", (int) item[0]);
            intent.putExtra("categoryName", (String) item[1]);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHomeEntryBinding binding;

        ViewHolder(ItemHomeEntryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
