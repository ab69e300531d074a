/*
 * Builds square image cells in code and fills each one from either a picked Uri or a stored image
 * address, chosen per element at bind time. This lets one adapter serve both the new-request form
 * and the details screen.
 */
package com.lorvilia.rma.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.helper.ActivityUtils;

import java.util.List;

/** Images of an RMA: picked files (Uri) on a new request, stored images (URL) on a shown one. */
public class RmaImagesAdapter extends RecyclerView.Adapter<RmaImagesAdapter.ImageHolder> {

    public final Context context;
    /**
     * Declared List<?> so the caller may pass Uris or URL strings; onBindViewHolder tests the type
     * of each element.
     */
    public final List<?> images;

    public RmaImagesAdapter(Context context, List<?> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 96 dp to pixels, e.g. density 2.0 gives 192 px; the int cast truncates any
        // fraction.
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Object image = images.get(position);
        if (image instanceof Uri) {
            holder.image.setImageURI((Uri) image);
        } else {
            // Elements that are not a Uri are turned into text with String.valueOf before loading.
            ActivityUtils.loadImage(holder.image, String.valueOf(image), null, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return images == null ? 0 : images.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
