/*
 * Holds the views of one downloadable link entry: an editable title, a text view for its files,
 * and two upload buttons, one for the link and one for its sample. All four are found by id, and
 * bind() is empty.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_downloadable_link, written by hand: its views by id.
 */
public class ItemDownloadableLinkBinding extends ShopBinding {

    public final EditText linkTitle;
    public final TextView linkFiles;
    public final Button linkUpload;
    public final Button linkUploadSample;

    public ItemDownloadableLinkBinding(View root) {
        super(root);
        linkTitle = view(R.id.link_title);
        linkFiles = view(R.id.link_files);
        linkUpload = view(R.id.link_upload);
        linkUploadSample = view(R.id.link_upload_sample);
    }

    @Override
    protected void bind() {
    }
}
