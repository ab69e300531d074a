/*
 * Declares the marketplace HTTP calls as a Retrofit service. Each method maps to one POST on a
 * path relative to the Retrofit base URL, and each returns a Call that sends nothing until it is
 * executed or enqueued. Every call sends form-encoded fields except the downloadable file upload,
 * which is multipart. Most calls carry the store id and the customer token, and each Call's type
 * parameter names the response model. A null field value is left out of the form, while int and
 * float fields are always sent.
 */
package com.lorvilia.mobikulmp.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponseData;
import com.lorvilia.mobikulmp.model.landing.MarketplaceLandingPageData;
import com.lorvilia.mobikulmp.model.pdfheader.PdfHeaderResponseData;
import com.lorvilia.mobikulmp.model.seller.CreditMemoDetailsData;
import com.lorvilia.mobikulmp.model.seller.CreditMemoFormData;
import com.lorvilia.mobikulmp.model.seller.SellerDashboardData;
import com.lorvilia.mobikulmp.model.seller.SellerListData;
import com.lorvilia.mobikulmp.model.seller.SellerOrderDetailResponse;
import com.lorvilia.mobikulmp.model.seller.SellerOrderListResponse;
import com.lorvilia.mobikulmp.model.seller.SellerProductFormData;
import com.lorvilia.mobikulmp.model.seller.SellerProductsListResponse;
import com.lorvilia.mobikulmp.model.seller.SellerProfileFormData;
import com.lorvilia.mobikulmp.model.seller.SellerProfileResponse;
import com.lorvilia.mobikulmp.model.seller.SellerSaveProductResponse;
import com.lorvilia.mobikulmp.model.seller.SellerTransactionListData;
import com.lorvilia.mobikulmp.model.seller.UploadDownloadableFileResponse;

import org.json.JSONArray;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The marketplace calls of the shop app (mobikulmphttp/...): seller collection, seller list and
 * profile, the seller's dashboard, products, orders, invoices, shipments, credit memos, transactions and chat sellers.
 */
public interface MpApiInterface {

    /**
     * Fetches a seller's product collection one page at a time. The selected filter options go as
     * a single JSON array field named filterData.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerCollection")
    Call<CatalogProductData> getSellerCollectionData(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                                     @Field("sellerId") int sellerId, @Field("width") int width,
                                                     @Field("pageNumber") int pageNumber, @Field("columnCount") int columnCount,
                                                     @Field("filterData") JSONArray selectedOptions);

    /**
     * Requests the chat seller list. isAdmin is sent as an int field, and the screen density goes
     * under the key mFactor.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/chat/sellerList")
    Call<ChatSellerListResponseData> getChatSellerList(@Field("isAdmin") int isAdmin, @Field("storeId") int storeId,
                                                       @Field("customerToken") String customerToken, @Field("mFactor") float density,
                                                       @Field("width") int width);

    /**
     * Loads the credit memo form for the order named by the increment id.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/creditMemoFormData")
    Call<CreditMemoFormData> creditMemoFormData(@Field("customerToken") String customerToken, @Field("incrementId") String incrementId,
                                                @Field("storeId") int storeId);

    /**
     * Saves a credit memo for that order. items goes as a single JSON array field, and a null
     * comment is left out of the form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/saveCreditMemo")
    Call<BaseModel> saveCreditMemo(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                   @Field("incrementId") String incrementId, @Field("items") JSONArray items,
                                   @Field("comment") String comment);

    /**
     * Loads one credit memo. The form key is creditmemoId, with a lower-case m, while the Java
     * parameter is named creditMemoId.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/viewCreditMemo")
    Call<CreditMemoDetailsData> getCreditMemoDetailsResponseData(@Field("customerToken") String customerToken,
                                                                 @Field("creditmemoId") String creditMemoId,
                                                                 @Field("incrementId") String incrementId, @Field("storeId") int storeId);

    /**
     * Loads the PDF header form for the store and customer.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/pdfHeaderFormData")
    Call<PdfHeaderResponseData> getPdfHeaderFormData(@Field("storeId") int storeId, @Field("customerToken") String customerToken);

    /**
     * Sends the header text under the key pdfHeader and gets back the same response type as the
     * form load.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/savePdfHeader")
    Call<PdfHeaderResponseData> savePdfHeader(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                              @Field("pdfHeader") String headerInfo);

    /**
     * Loads the marketplace landing page without a customer token, sending the screen width and
     * density.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/landingPageData")
    Call<MarketplaceLandingPageData> getLandingPageData(@Field("storeId") int storeId, @Field("width") int width,
                                                        @Field("mFactor") float density);

    /**
     * productId is a string field, so a null id is left out of the form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/productFormData")
    Call<SellerProductFormData> getProductFormData(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                                   @Field("productId") String productId);

    /**
     * Saves a product from the form. Images, links and samples each go as a single JSON array
     * field, and any string argument that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/saveProduct")
    Call<SellerSaveProductResponse> saveProduct(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                                @Field("productId") String productId, @Field("attributeSetId") String attributeSet,
                                                @Field("type") String productType, @Field("name") String name, @Field("sku") String sku,
                                                @Field("price") String price, @Field("qty") String qty, @Field("description") String description,
                                                @Field("images") JSONArray images, @Field("links") JSONArray links,
                                                @Field("samples") JSONArray samples);

    @Multipart
    @POST("mobikulmphttp/product/uploadDownloadableFile")
    Call<UploadDownloadableFileResponse> uploadDownloadableFile(@Part("storeId") int storeId, @Part("customerToken") RequestBody customerToken,
                                                                @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /**
     * Loads the seller dashboard. Unlike the other calls, mFactor is an int here, so a fractional
     * density such as 2.75 has to be turned into a whole number by the caller first.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/dashboard")
    Call<SellerDashboardData> getsellerdashboardData(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                                     @Field("width") int width, @Field("mFactor") int density);

    /**
     * Searches marketplace sellers without a customer token; a null searchQuery is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerList")
    Call<SellerListData> getSellerList(@Field("searchQuery") String searchQuery, @Field("width") int width,
                                       @Field("storeId") int storeId, @Field("mFactor") float density);

    /**
     * Fetches one page of the seller's orders. Each of status, incrementId, dateFrom and dateTo is
     * dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/orderList")
    Call<SellerOrderListResponse> getSellerOrderListData(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                                         @Field("status") String status, @Field("incrementId") String incrementId,
                                                         @Field("dateFrom") String fromDate, @Field("dateTo") String toDate,
                                                         @Field("pageNumber") int pageNumber);

    /**
     * Loads one order by its increment id.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/viewOrder")
    Call<SellerOrderDetailResponse> getSellerOrderDetailData(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                                             @Field("incrementId") String incrementId);

    /**
     * Creates an invoice for the order; the response is a plain BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/createInvoice")
    Call<BaseModel> createInvoice(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                  @Field("incrementId") String incrementId);

    /**
     * Sends the same fields as createInvoice, posted to createShipment.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/createShipment")
    Call<BaseModel> createShipment(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                   @Field("incrementId") String incrementId);

    /**
     * Fetches one page of the seller's products. Each of type, status, name and date is dropped
     * from the form when null.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/productList")
    Call<SellerProductsListResponse> getSellerProductsListData(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                                               @Field("pageNumber") int pageNumber, @Field("type") String type,
                                                               @Field("status") String status, @Field("name") String name,
                                                               @Field("date") String date);

    /**
     * Deletes several products in one request, with their ids in a single JSON array field.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/massDelete")
    Call<BaseModel> massDeleteProduct(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                      @Field("productIds") JSONArray productIds);

    /**
     * Loads a seller's profile by numeric seller id, along with the width.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerProfile")
    Call<SellerProfileResponse> getSellerProfileData(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                                     @Field("sellerId") int sellerId, @Field("width") int width);

    /**
     * Sends a contact message to a seller. productId is an int, so it is sent on every call.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/contactSeller")
    Call<BaseModel> contactSeller(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                  @Field("sellerId") int sellerId, @Field("productId") int productId, @Field("name") String name,
                                  @Field("email") String email, @Field("subject") String subject, @Field("query") String query);

    /**
     * Posts a seller review; the rating is sent as a float field.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/saveReview")
    Call<BaseModel> saveSellerReview(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                     @Field("sellerId") int sellerId, @Field("nickName") String nickName, @Field("summary") String summary,
                                     @Field("description") String description, @Field("rating") float rating);

    /**
     * Loads the seller profile form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/profileFormData")
    Call<SellerProfileFormData> getsellerProfileFormData(@Field("customerToken") String customerToken, @Field("storeId") int storeId);

    /**
     * Saves the profile text fields; any that are null are left out of the form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/saveProfile")
    Call<BaseModel> saveSellerProfile(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                      @Field("shopTitle") String shopTitle, @Field("contactNumber") String contactNumber,
                                      @Field("country") String country, @Field("description") String description);

    /**
     * Posts the shop URL to becomeSeller.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/becomeSeller")
    Call<BaseModel> becomeSeller(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                 @Field("shopUrl") String shopUrl);

    /**
     * Saves a product attribute. isRequired is sent as an int field, and options goes as a single
     * JSON array field.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/product/saveAttribute")
    Call<BaseModel> saveAttribute(@Field("storeId") int storeId, @Field("customerToken") String customerToken,
                                  @Field("attributeCode") String attributeCode, @Field("attributeLabel") String attributeLabel,
                                  @Field("isRequired") int isRequired, @Field("options") JSONArray options);

    /**
     * Fetches one page of transactions. The search text goes under the form key transactionId, and
     * a null date or currency is left out of the form.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/transactionList")
    Call<SellerTransactionListData> getSellerTransactionListData(@Field("customerToken") String customerToken, @Field("storeId") int storeId,
                                                                 @Field("pageNumber") int pageNumber, @Field("transactionId") String search,
                                                                 @Field("dateFrom") String fromDate, @Field("dateTo") String toDate,
                                                                 @Field("currency") String currency);
}
