/*
 * Builds one tab of the seller order screen in code: a create button above a list of the order's
 * invoices, shipments or credit memos. It reads the document lists and incrementId from the
 * hosting SellerOrderDetailActivity, so the order detail must be loaded before the page is built.
 * Rows and the button either open another activity or call the marketplace API. After a successful
 * invoice or shipment call, the activity reloads the order.
 */
package com.lorvilia.mobikulmp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.constants.PermissionConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.PendingDownload;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;
import com.lorvilia.mobikulmp.activity.CreditMemoDetailsActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.seller.SellerOrderDocument;
import com.peldania.android.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of the seller order that is open: its invoices, shipments or credit memos (the "type" argument), and the
 * button that creates one. An invoice or shipment row downloads its PDF; a credit memo row opens the memo.
 */
public class OrderDocumentsFragment extends Fragment {

    /**
     * The type values index NAMES and CREATE, so the three arrays must stay in this order and type
     * must be 0, 1 or 2. Any other value makes CREATE[type] throw ArrayIndexOutOfBoundsException.
     */
    public static final int INVOICES = 0, SHIPMENTS = 1, CREDIT_MEMOS = 2;
    private static final int[] NAMES = {R.string.invoice, R.string.shipment, R.string.credit_memo};
    private static final int[] CREATE = {R.string.create_invoice, R.string.create_shipment, R.string.create_credit_memo};

    public static OrderDocumentsFragment newInstance(int type) {
        OrderDocumentsFragment fragment = new OrderDocumentsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails with ClassCastException if another activity hosts this fragment.
        SellerOrderDetailActivity activity = (SellerOrderDetailActivity) requireActivity();
        int type = requireArguments().getInt("type");
        // Any type other than INVOICES or SHIPMENTS falls through to the credit memo list.
        List<SellerOrderDocument> documents = type == INVOICES ? activity.orderDetail.invoiceList
                : type == SHIPMENTS ? activity.orderDetail.shipmentList : activity.orderDetail.creditMemoList;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        Button create = new Button(activity);
        create.setText(CREATE[type]);
        // an order has one invoice and one shipment; credit memos refund its items in parts
        create.setVisibility(type == CREDIT_MEMOS || documents.isEmpty() ? View.VISIBLE : View.GONE);
        create.setOnClickListener(v -> create(activity, type));
        page.addView(create);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TextRowAdapter<SellerOrderDocument>(activity, documents) {
            @Override
            protected CharSequence title(SellerOrderDocument document) {
                // For a document with id 12 on the invoice page, this is the invoice string
                // followed by " #12".
                return getString(NAMES[type]) + " #" + document.id;
            }

            @Override
            protected CharSequence subtitle(SellerOrderDocument document) {
                // The date, then two spaces and the grand total when there is one. A null total
                // leaves the date alone.
                return document.date + (document.grandTotal == null ? "" : "  " + document.grandTotal);
            }

            @Override
            protected void onItemClick(SellerOrderDocument document, int position) {
                // A credit memo row opens its details with the order's incrementId and the memo
                // id, and no download is made.
                if (type == CREDIT_MEMOS) {
                    startActivity(new Intent(activity, CreditMemoDetailsActivity.class).putExtra("incrementId", activity.incrementId)
                            .putExtra("creditMemoId", document.id));
                    return;
                }
                // The download parameters are written into PendingDownload's static fields, which
                // are shared by the whole app. Only then is startDownload called with the
                // permission constants.
                PendingDownload.url = document.pdfUrl;
                PendingDownload.fileName = document.fileName;
                PendingDownload.mimeType = "application/pdf";
                ActivityUtils.startDownload(activity, PermissionConstants.PERMISSION_READ, PermissionConstants.PERMISSION_WRITE,
                        PermissionConstants.PERMISSION_EXTRA);
            }
        });
        page.addView(list);
        return page;
    }

    /** A credit memo is made on its own form (the order reloads when it is saved); an invoice or shipment by the server at once. */
    private static void create(SellerOrderDetailActivity activity, int type) {
        // The memo form is started for a result with the activity's requestCode, so its result is
        // delivered to SellerOrderDetailActivity rather than to this fragment.
        if (type == CREDIT_MEMOS) {
            activity.startActivityForResult(new Intent(activity, CreateCreditMemoActivity.class).putExtra("incrementId", activity.incrementId),
                    activity.requestCode);
            return;
        }
        // Invoices and shipments share one callback, and type picks createInvoice or
        // createShipment for the same order.
        MpApiInterface api = ApiClient.getClient().create(MpApiInterface.class);
        String token = SessionPrefs.getCustomerToken(activity);
        int storeId = SessionPrefs.getStoreId(activity);
        ActivityUtils.showProgressDialog(activity);
        (type == INVOICES ? api.createInvoice(token, storeId, activity.incrementId) : api.createShipment(token, storeId, activity.incrementId))
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // The progress dialog is hidden first, then the server's message is shown.
                        // Success calls loadOrderDetail to fetch the order again.
                        ActivityUtils.hideProgressDialog(activity);
                        if (ActivityUtils.isValidResponse(activity, response, true)) {
                            ActivityUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                            if (response.body().isSuccess()) {
                                activity.loadOrderDetail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ActivityUtils.handleFailure(t, activity);
                    }
                });
    }
}
