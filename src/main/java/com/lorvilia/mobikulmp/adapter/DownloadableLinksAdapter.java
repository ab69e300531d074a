/*
 * Binds downloadable-link rows for the product form and sends their upload buttons to the
 * activity's handler. Each row's title field writes edits back into the item its holder is bound
 * to. The upload button passes uploadType and the row's current position to onClickUploadFile. The
 * sample button always passes link_samples and is hidden when withSample is false.
 */
package com.lorvilia.mobikulmp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.databinding.ItemDownloadableLinkBinding;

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
        // Link rows upload under the type links and show the sample button.
        this(activity, items, "links", true);
    }

    /**
     * Lets a subclass choose a different upload type and hide the sample button.
     */
    protected DownloadableLinksAdapter(SellerAddProductActivity activity, List<DownloadableItem> items, String uploadType, boolean withSample) {
        this.activity = activity;
        this.items = items;
        this.uploadType = uploadType;
        this.withSample = withSample;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_downloadable_link, parent, false), withSample);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DownloadableItem item = items.get(position);
        // Must come before setText: setText fires the title watcher, which would otherwise copy
        // the new title into the item this holder showed before.
        holder.item = item;
        holder.title.setText(item.title);
        // A file a.zip with sample b.zip shows as a.zip / b.zip, without a sample as a.zip. With
        // no file the text is empty, even when a sample exists.
        holder.files.setText(item.file == null ? "" : item.file + (item.sampleFile == null ? "" : " / " + item.sampleFile));
        // The position is read at click time, so it still points at the right row after rows move.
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

        /**
         * Sample button visibility is set once per holder; withSample is final, so it holds for
         * every row this adapter creates.
         */
        public ItemHolder(ItemDownloadableLinkBinding binding, boolean withSample) {
            super(binding.getRoot());
            title = binding.linkTitle;
            files = binding.linkFiles;
            upload = binding.linkUpload;
            uploadSample = binding.linkUploadSample;
            uploadSample.setVisibility(withSample ? View.VISIBLE : View.GONE);
            title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The item is null until the first bind, so text set before then is not stored
                    // anywhere.
                    if (item != null) {
                        item.title = s.toString();
                    }
                }
            });
        }
    }
}
