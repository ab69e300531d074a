package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.model.seller.DownloadableItem;
import com.peldania.android.R;

import java.util.List;

/**
 * Downloadable links of a product: each row edits the title and uploads the link's file and,
 * where {@link #withSample}, its sample file. Rows can be dragged to reorder them.
 */
public class DownloadableLinksAdapter extends RecyclerView.Adapter<DownloadableLinksAdapter.ItemHolder> {

    public final SellerAddProductActivity activity;
    public final List<DownloadableItem> items;
    protected final String uploadType;
    protected final boolean withSample;

    public DownloadableLinksAdapter(SellerAddProductActivity activity, List<DownloadableItem> items) {
        this(activity, items, "links", true);
    }

    protected DownloadableLinksAdapter(SellerAddProductActivity activity, List<DownloadableItem> items, String uploadType, boolean withSample) {
        this.activity = activity;
        this.items = items;
        this.uploadType = uploadType;
        this.withSample = withSample;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(activity, withSample);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DownloadableItem item = items.get(position);
        holder.item = item;
        holder.title.setText(item.title);
        holder.files.setText(item.file == null ? "" : item.file + (item.sampleFile == null ? "" : " / " + item.sampleFile));
        holder.upload.setOnClickListener(v -> activity.binding.getHandler().onClickUploadFile(uploadType, holder.getAdapterPosition()));
        holder.uploadSample.setOnClickListener(v -> activity.binding.getHandler().onClickUploadFile("link_samples", holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final EditText title;
        public final TextView files;
        public final Button upload;
        public final Button uploadSample;
        public DownloadableItem item;

        public ItemHolder(Context context, boolean withSample) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new EditText(context);
            title.setHint(R.string.title);
            files = new TextView(context);
            upload = new Button(context);
            upload.setText(R.string.upload_file);
            uploadSample = new Button(context);
            uploadSample.setText(R.string.upload_sample);
            row.addView(title);
            row.addView(files);
            row.addView(upload);
            if (withSample) {
                row.addView(uploadSample);
            }
            title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.title = s.toString();
                    }
                }
            });
        }
    }
}
