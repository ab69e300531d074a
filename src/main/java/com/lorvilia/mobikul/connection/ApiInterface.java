/*
 * Declares, as Retrofit annotations, the HTTP requests the app sends to its store back end:
 * catalog lists and product pages, search, cart and checkout, customer account and addresses,
 * wishlist, compare, reviews, returns, notifications, alerts, and a few calls to full URLs.
 * Retrofit builds each request at runtime from the annotations. The path is resolved against the
 * base URL of the Retrofit instance that creates the implementation, and each annotated parameter
 * becomes a form field, a multipart part or a query parameter. Most methods return an RxJava
 * Observable, which needs an RxJava call adapter on that instance. Nothing is stored here:
 * storeId, quoteId, customerToken and similar values are passed on every call, so the caller owns
 * them.
 */
package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CMSPageDataResponse;
import com.lorvilia.mobikul.model.CommonResponse;
import com.lorvilia.mobikul.model.MapResponse;
import com.lorvilia.mobikul.model.customer.signup.OtpResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.compare.CompareListData;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.GetDeliveryBoyLocationResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductRemoveFromWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.firebase.RefreshToken;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.rma.GetItemListResponseData;
import com.lorvilia.mobikul.model.rma.NewRmaFormResponseData;
import com.lorvilia.mobikul.model.rma.RmaListResponseData;
import com.lorvilia.mobikul.model.rma.ViewRmaResponseData;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;
import com.lorvilia.mobikul.model.trackorder.TrackOrderResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Both tokens travel as plain form fields. If firebaseToken or customerToken is null, its key
     * is dropped from the body instead of being sent as an empty value.
     */
    @POST("mobikulhttp/extra/logOut")
    @FormUrlEncoded
    Observable<BaseModel> logout(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("token") String firebaseToken,
            @Field("customerToken") String customerToken
    );

    /**
     * Same path and same four form keys as logout, but it returns a Call instead of an Observable.
     * The caller can run it synchronously with execute() on a background thread, with no Rx
     * subscription. A Call can be executed only once, so a retry needs clone().
     */
    @POST("mobikulhttp/extra/logOut")
    @FormUrlEncoded
    Call<BaseModel> logoutUsingWorkManger(@Field("logParams") int logParams, @Field("logResponse") int logResponseV, @Field("token") String firebaseToken, @Field("customerToken") String customerToken);

    /**
     * sortData and filterData are turned into their JSON text and then form-encoded as one field
     * each. An empty JSONArray, for example, becomes the text [] and is sent as filterData=%5B%5D.
     * notificationId is a String here, while storeId and quoteId are ints that always go out, even
     * when they are 0.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/customcollection")
    Observable<CatalogProductData> getCustomCollectionData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("notificationId") String notificationId,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("customerToken") String customerToken,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("mFactor") float factor,
            @Field("quoteId") int quoteId
    );

    /**
     * mFactor is a primitive float, so it is always sent as its decimal text; 2.0f, for example,
     * goes out as 2.0. isFromUrl is an int sent next to url. Nothing here links the two, so the
     * caller decides what pair it passes.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/homePageData")
    Observable<HomePageResponseData> getHomePageData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("width") int imageWidth,
            @Field("websiteId") int websiteId,
            @Field("mFactor") float factor,
            @Field("isFromUrl") int isFromUrl,
            @Field("url") String url,
            @Field("currency") String currency
    );

    /**
     * The parameter list and field keys match getNewProductData and getHotDealsProductData
     * exactly, and all three decode into CatalogProductData. Only the path differs, so a change to
     * one signature leaves the other two as they are.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/featuredProductList")
    Observable<CatalogProductData> getFeaturedProductData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("customerToken") String customerToken,
            @Field("quoteId") int quoteId,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("currency") String currency,
            @Field("customCollection") int customCollection
    );

    /**
     * Identical in fields to getFeaturedProductData and getHotDealsProductData; only the
     * newProductList path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/newProductList")
    Observable<CatalogProductData> getNewProductData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("customerToken") String customerToken,
            @Field("quoteId") int quoteId,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("currency") String currency,
            @Field("customCollection") int customCollection
    );

    /**
     * Identical in fields to the featured and new product list calls; only the hotDealList path
     * differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/hotDealList")
    Observable<CatalogProductData> getHotDealsProductData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("customerToken") String customerToken,
            @Field("quoteId") int quoteId,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("currency") String currency,
            @Field("customCollection") int customCollection
    );

    /**
     * mFactor is a boxed Float here, unlike the primitive float in getCustomCollectionData.
     * Passing null therefore drops the mFactor key from the form instead of sending a number.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/categoryProductList")
    Observable<CatalogProductData> getCatalogProductData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("categoryId") int categoryId,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("customerToken") String customerToken,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("mFactor") Float density,
            @Field("quoteId") int quoteId,
            @Field("currency") String currency
    );

    /**
     * Product pages are fetched by int productId together with quoteId and customerToken. A
     * productId of 0 is still sent, because a primitive cannot be omitted.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productPageData")
    Observable<CatalogSingleProductData> getCatalogSingleProductData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("productId") int productId,
            @Field("width") int imageWidth,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("currency") String currency
    );

    /**
     * Sends only four fields: the two log ints, storeId and the raw searchQuery. Form encoding
     * percent-encodes reserved characters in the query, so the caller passes plain text, not
     * pre-encoded text.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchSuggestion")
    Observable<SearchSuggestionResponse> getSearchSuggestions(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("searchQuery") String searchQuery
    );

    /**
     * Same sort and filter JSON arrays as the catalog lists, but keyed by searchQuery instead of a
     * category or collection. It carries no quoteId or mFactor.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/searchResult")
    Observable<CatalogProductData> getCatalogSearchResult(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("searchQuery") String searchQuery,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("currency") String currency
    );

    /**
     * The download is requested by its String hash plus customerToken. The response is decoded
     * into DownloadProductResponse, not streamed as a file.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/downloadProduct")
    Observable<DownloadProductResponse> downloadProduct(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("hash") String hash
    );

    /**
     * A multipart request: the RequestBody parts go out unchanged with their own content types,
     * and the int parts go through whichever request-body converter the Retrofit instance
     * registers. Each element of photos is added as it stands, carrying its own part name and
     * headers, so it must be built with MultipartBody.Part.createFormData. An empty list adds no
     * file parts.
     */
    @Multipart
    @POST("mobikulhttp/catalog/addtoWishlist")
    Observable<CatalogProductAddToWishlistResponse> addToWishlist(
            @Part("logParams") int logParams,
            @Part("logResponse") int logResponse,
            @Part("storeId") int storeId,
            @Part("productId") int productId,
            @Part("customerToken") RequestBody customerToken,
            @Part("params") RequestBody params,
            @Part("qty") int qty,
            @Part List<MultipartBody.Part> photos
    );

    /**
     * Wishlist pages are chosen by pageNumber. The request carries an image width but no mFactor
     * or currency, unlike the catalog lists.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishList")
    Observable<WishListResponseData> getWishListData(@Field("logParams") int logParams,
                                                     @Field("logResponse") int logResponse,
                                                     @Field("storeId") int storeId,
                                                     @Field("customerToken") String customerToken,
                                                     @Field("width") int imageWidth,
                                                     @Field("pageNumber") int pageNumber);



    /**
     * Removal is keyed by the wishlist itemId, not by productId as in addToWishlist. Passing a
     * product id here would name a different record.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/removefromWishlist")
    Observable<CatalogProductRemoveFromWishlistResponse> removeItemFromWishlist(@Field("logParams") int logParams,
                                                                                @Field("logResponse") int logResponse,
                                                                                @Field("customerToken") String customerToken,
                                                                                @Field("storeId") int storeId,
                                                                                @Field("itemId") int itemId);

    /**
     * Sends both productId and the wishlist itemId, plus qty. All three are primitives, so a 0
     * quantity is sent rather than omitted.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishlisttoCart")
    Observable<AddToCartFromWishListResponse> addToCartFromWishlist(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("storeId") int storeId,
            @Field("productId") int productId,
            @Field("itemId") int itemId,
            @Field("qty") int qty
    );

    /**
     * Looks up by email alone, with storeId. No customer token is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/checkCustomerByEmail")
    Observable<CheckCustomerByEmailResponseData> checkCustomerByEmail(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("email") String email
    );

    /**
     * username and password go out as form fields in the request body. density is a boxed Float,
     * so null drops mFactor. token, mobile and os are optional in the same way: a null value
     * leaves its key out.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/logIn")
    Observable<SignInResponseData> getSignInData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("username") String username,
            @Field("password") String password,
            @Field("width") int imageWidth,
            @Field("quoteId") int quoteId,
            @Field("storeId") int storeId,
            @Field("websiteId") int websiteId,
            @Field("mFactor") Float density,
            @Field("token") String firebaseToken,
            @Field("mobile") String phoneNumber,
            @Field("os") String os
    );

    /**
     * Orders come one page at a time by pageNumber. Unlike the catalog lists, this call has no
     * sort or filter parameters.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderList")
    Observable<OrderListResponseData> getOrderListData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("pageNumber") int pageNumber
    );

    /**
     * Four methods post to this same custom/notification/index path without the log ints or
     * storeId, and only the set of fields differs between them. This one adds buyer_email to the
     * orderId and order_type pair that cancelOrder sends. The snake_case keys must match the
     * server exactly.
     */
    @FormUrlEncoded
    @POST("custom/notification/index")
    Observable<CommonResponse> getOrderCancel(@Field("buyer_email") String buyerEmail,
                                                   @Field("orderId") String orderId,
                                                   @Field("order_type") String orderType
    );


    /**
     * The same path and keys as getOrderCancel minus buyer_email. A request from this method is
     * told apart only by that missing field.
     */
    @FormUrlEncoded
    @POST("custom/notification/index")
    Observable<CommonResponse> cancelOrder(@Field("orderId") String orderId,
                                           @Field("order_type") String orderType
    );


    /**
     * Sends the item id under the key itme_id, exactly as spelled. Renaming items_id in Java
     * changes nothing on the wire; editing the annotation string changes what the server reads.
     */
    @FormUrlEncoded
    @POST("custom/notification/index")
    Observable<CommonResponse> cancelItem(@Field("buyer_email") String buyerEmail,
                               @Field("orderId") String orderId,
                               @Field("item_sku") String item_sku,
                               @Field("itme_id") String items_id
    );


    /**
     * Same path, same four keys and same types as cancelItem, so both methods produce identical
     * requests for the same arguments.
     */
    @FormUrlEncoded
    @POST("custom/notification/index")
    Observable<CommonResponse> getOrderItemCancel(@Field("buyer_email") String buyerEmail,
                                                   @Field("orderId") String orderId,
                                                   @Field("item_sku") String item_sku,
                                                   @Field("itme_id") String items_id
    );

    /**
     * The Java parameter orderId is sent under the key incrementId. The request also carries
     * currency so amounts come back in that currency code.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderDetails")
    Observable<OrderDetailResponseData> getOrderDetailsData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("incrementId") String orderId,
            @Field("storeId") int storeId,
            @Field("currency") String currency
    );

    /**
     * The primitive float density is always sent as mFactor together with the image width.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/notificationList")
    Observable<NotificationResponseData> getNotificationsList(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int width,
            @Field("mFactor") float density
    );

    /**
     * Fetches a single notification by String id, sending only the two log ints besides it.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/otherNotificationData")
    Observable<OtherNotificationResponseData> getOtherNotificationData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("notificationId") String notificationId
    );

    @GET
    Call<MapResponse> getGoogleMapResponse(
            @Url String url
    );

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/cancelOrder")
    Observable<ResponseBody> getCancelOrderResponseData(
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("incrementId") String incrementId
    );

    /**
     * Paged by pageNumber and scoped by customerToken. width is the only image-size field; no
     * mFactor is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewList")
    Observable<ReviewListResponseData> getReviewListData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("pageNumber") int pageNumber,
            @Field("storeId") int storeId,
            @Field("width") int width
    );

    /**
     * A single review is fetched by int reviewId. No customerToken is sent here, unlike
     * getReviewListData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewDetails")
    Observable<ReviewDetailsResponseData> getReviewDetails(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int width,
            @Field("reviewId") int reviewId
    );

    /**
     * orderId is sent as incrementId, the same key getOrderDetailsData uses, so both calls take
     * the same order reference string.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reOrder")
    Observable<ReorderResponseData> reorder(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("incrementId") String orderId,
            @Field("storeId") int storeId
    );

    /**
     * Downloadable items are paged by pageNumber under customerToken; this is the same paging
     * pattern as getOrderListData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/myDownloadsList")
    Observable<DownloadableProductListData> getMyDownloadsList(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("pageNumber") int pageNumber
    );

    /**
     * Adds one product per call and returns only the BaseModel status. Fetching the list
     * afterwards takes a separate getCompareList call.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addtocompare")
    Observable<BaseModel> addToCompare(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("productId") int productId
    );

    /**
     * Returns the compare list for customerToken, with images sized by width and prices in the
     * given currency.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/comparelist")
    Observable<CompareListData> getCompareList(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("width") int width,
            @Field("currency") String currency
    );

    @Multipart
    @POST
    Call<UploadPicResponseData> uploadImage(
            @Url String encodedToBase64String,
            @Part MultipartBody.Part file,
            @Part("width") RequestBody width,
            @Part("mFactor") RequestBody density
    );

    @POST
    Call<LinkedinAccessToken> getLinkedinAccessTokenReq(
            @Url String url
    );

    /**
     * A plain GET to whatever absolute or relative URL the caller supplies, decoded into
     * LinkedinUserData.
     */
    @GET
    Call<LinkedinUserData> getLinkedinUserData(
            @Url String url
    );

    /**
     * The path has no leading slash, so it resolves under the base URL's path. The fixed
     * type=appbuyerOtp query stays in place, and mobile and hashKey are appended after it. A null
     * mobileNumber or hashKey drops that query key.
     */
    @GET("buyerOtp.php?type=appbuyerOtp")
    Observable<OtpResponse> getOTPRequest(@Query("mobile") String mobileNumber, @Query("hashKey") String hashKey);

    /**
     * Returns the stored profile for customerToken; this is the same token that saveAccountInfo
     * sends when it writes the profile back.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/accountinfoData")
    Observable<AccountInfoResponseData> getAccountInfo(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken
    );

    /**
     * doChangeEmail and doChangePassword are ints, so they are always sent. The three password
     * strings are sent whenever they are non-null, whatever the flags hold; a null password field
     * is simply omitted. gender is likewise an int that cannot be left out.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAccountInfo")
    Observable<SaveAccountInfoResponseData> saveAccountInfo(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("prefix") String prefix,
            @Field("firstName") String firstName,
            @Field("middleName") String middleName,
            @Field("lastName") String lastName,
            @Field("email") String email,
            @Field("dob") String dob,
            @Field("taxvat") String taxvat,
            @Field("suffix") String suffix,
            @Field("gender") int gender,
            @Field("doChangeEmail") int doChangeEmail,
            @Field("doChangePassword") int doChangePassword,
            @Field("currentPassword") String currentPassword,
            @Field("newPassword") String newPassword,
            @Field("confirmPassword") String confirmPassword,
            @Field("mobile") String mobile
    );

    /**
     * Same path as getCreateAccountFormData, with three extra fields: region, mobile and userType.
     * Any of these that is null is dropped, which makes the request look like the shorter variant.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Observable<CreateAccountFormData> getCreateAccountFormDatOTP(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("region") String region,
            @Field("mobile") String phoneNumber,
            @Field("userType") String userType
    );

    /**
     * Sends only the two log ints and storeId to the createAccountFormData path that
     * getCreateAccountFormDatOTP also uses.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Observable<CreateAccountFormData> getCreateAccountFormData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId
    );

    /**
     * Sends 22 form fields. The ints gender, isSocial and becomeSeller always go out, 0 included,
     * while null strings such as pictureURL or shopUrl are dropped. quoteId and websiteId travel
     * with the signup details.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccount")
    Observable<SignUpResponseData> getSignUpData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("token") String firebaseToken,
            @Field("storeId") int storeId,
            @Field("websiteId") int websiteId,
            @Field("quoteId") int quoteId,
            @Field("prefix") String prefix,
            @Field("firstName") String firstName,
            @Field("middleName") String middleName,
            @Field("lastName") String lastName,
            @Field("suffix") String suffix,
            @Field("dob") String dob,
            @Field("taxvat") String taxvat,
            @Field("gender") int gender,
            @Field("email") String email,
            @Field("password") String password,
            @Field("pictureURL") String pictureURL,
            @Field("isSocial") int isSocial,
            @Field("mobile") String phoneNumber,
            @Field("shopUrl") String shopUrl,
            @Field("becomeSeller") int becomeSeller,
            @Field("os") String os
    );

    /**
     * A reset is requested by email, with both storeId and websiteId. Nothing here needs a
     * customer token.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/forgotpassword")
    Observable<SignInForgotPasswordResponse> forgotSignInPassword(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("email") String email,
            @Field("websiteId") int websiteId
    );

    /**
     * Multipart, unlike most calls, so customerToken, params and relatedProducts must be wrapped
     * as RequestBody by the caller. The int parts go through the registered request-body
     * converter. Each photos entry is attached as a ready-built part; an empty list sends none.
     */
    @Multipart
    @POST("mobikulhttp/checkout/addtoCart")
    Observable<ProductAddToCartResponse> addToCart(
            @Part("logParams") int logParams,
            @Part("logResponse") int logResponse,
            @Part("storeId") int storeId,
            @Part("productId") int productId,
            @Part("qty") int qty,
            @Part("params") RequestBody params,
            @Part("relatedProducts") RequestBody relatedProducts,
            @Part("quoteId") int quoteId,
            @Part("customerToken") RequestBody customerToken,
            @Part List<MultipartBody.Part> photos
    );

    /**
     * itemIds and itemQtys are sent as two separate JSON arrays, each turned into its JSON text.
     * For example, [12,15] and [1,3] go out as two fields. Nothing in this signature ties an id to
     * a quantity except where it sits in its array.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/updateCart")
    Observable<BaseModel> updateCart(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("itemIds") JSONArray itemIds,
            @Field("itemQtys") JSONArray itemQtys
    );

    /**
     * Clears the cart named by quoteId and customerToken, and returns only a BaseModel status, not
     * the resulting cart.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/emptyCart")
    Observable<BaseModel> emptyCart(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken
    );

    /**
     * Returns CartDetailsResponse, the same type getCartDetails decodes, whereas emptyCart and
     * updateCart return only BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/removeCartItem")
    Observable<CartDetailsResponse> removeCartItem(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("itemId") int itemId
    );

    /**
     * quoteId and customerToken together name the cart; width sizes images and currency sets the
     * price currency.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/cartDetails")
    Observable<CartDetailsResponse> getCartDetails(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("width") int imageWidth,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("currency") String currency
    );

    /**
     * Needs only the cart identity (quoteId, customerToken) and storeId. The billing and shipping
     * data it returns is sent back later through getShippingMethodInfoData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/billingShippingInfo")
    Observable<BillingShippingInfoData> getBillingShippingInfoData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken
    );

    /**
     * billingData and shippingData are JSONObjects sent as their JSON text in one field each.
     * checkoutMethod is a free String; a null value drops the key.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/shippingPaymentMethodInfo")
    Observable<ShippingMethodInfoData> getShippingMethodInfoData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("checkoutMethod") String checkoutMethod,
            @Field("billingData") JSONObject billingData,
            @Field("shippingData") JSONObject shippingData,
            @Field("currency") String currency
    );

    /**
     * Sends only the order id string and storeId, with no customer token or quote.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/accountcreate")
    Observable<BaseModel> accountCreateEmail(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("orderId") String orderId
    );

    /**
     * The card fields cc_cid, cc_exp_month, cc_exp_year, cc_number and cc_type are plain String
     * form fields. Any that is null, for example when a non-card method is chosen, is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/orderreviewInfo")
    Observable<OrderReviewRequestData> getOrderReviewData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("shippingMethod") String shippingMethod,
            @Field("cc_cid") String ccCid,
            @Field("cc_exp_month") String ccExpMonth,
            @Field("cc_exp_year") String ccExpYear,
            @Field("cc_number") String ccNumber,
            @Field("cc_type") String ccType,
            @Field("method") String method,
            @Field("currency") String currency
    );

    /**
     * Applying and removing a coupon share one path. The two requests differ only in couponCode
     * and the removeCoupon int the caller passes, and that int is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/applyCoupon")
    Observable<BaseModel> applyOrCancelCoupon(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("couponCode") String couponCode,
            @Field("removeCoupon") int removeCoupon
    );

    /**
     * isPaypalPayment is a boolean and goes out as the text true or false. stripe_id and
     * razorpay_id are optional strings: null drops the key. The Java orderId is sent as
     * incrementId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/saveOrder")
    Observable<SaveOrderResponse> saveOrder(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("quoteId") int quoteId,
            @Field("customerToken") String customerToken,
            @Field("token") String token,
            @Field("isPaypalPayment") boolean isPaypalPayment,
            @Field("incrementId") String orderId,
            @Field("os") String os,
            @Field("stripe_id") String stripeId,
            @Field("razorpay_id") String razorpay_id
    );

    /**
     * Lives under the checkout path but sends no quoteId, only customerToken and the cart itemId.
     * It returns the updated cart.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/wishlistfromCart")
    Observable<CartDetailsResponse> moveToWishlist(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("itemId") int itemId
    );

    /**
     * All wishlist edits travel in one itemData JSON array, so a single call can update several
     * items.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/updateWishlist")
    Observable<BaseModel> updateWishlist(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("itemData") JSONArray itemData
    );

    /**
     * addressId selects which address to write, and addressData carries the fields as one JSON
     * object. This call does not produce a new id.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAddress")
    Observable<BaseModel> saveAddress(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("addressId") int addressId,
            @Field("addressData") JSONObject addressData
    );

    /**
     * Sends no storeId, unlike saveAddress; the address is identified only by customerToken and
     * addressId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/deleteAddress")
    Observable<BaseModel> deleteAddress(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("addressId") int addressId
    );

    /**
     * ratings is a JSONObject sent as its JSON text in one field, and title, detail and nickname
     * are plain strings.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveReview")
    Observable<BaseModel> saveReview(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("storeId") int storeId,
            @Field("productId") int productId,
            @Field("title") String title,
            @Field("detail") String detail,
            @Field("nickname") String nickname,
            @Field("ratings") JSONObject ratings
    );

    /**
     * Lists the addresses for customerToken; getAddressFormData then loads one of them by
     * addressId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressBookData")
    Observable<AddressBookResponseData> getAddressBookData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("storeId") int storeId
    );

    /**
     * Loads the address form for one addressId under customerToken, in the same storeId context as
     * the address book.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressformData")
    Observable<AddressFormResponseData> getAddressFormData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("customerToken") String customerToken,
            @Field("storeId") int storeId,
            @Field("addressId") int addressId
    );

    /**
     * Every contact field is a String, so any null one (category, for instance) is omitted instead
     * of sent empty.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/contact/post")
    Observable<BaseModel> postContactUs(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("telephone") String telephone,
            @Field("comment") String comment,
            @Field("category") String category
    );


    /**
     * registrationToken is sent under the key token, the same key that logout and getSignUpData
     * use for the Firebase token.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/registerDevice")
    Observable<RefreshToken> uploadTokenData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("token") String registrationToken,
            @Field("customerToken") String customerToken,
            @Field("os") String os
    );

    /**
     * Uses the mobikulmprma prefix. The Java parameter pageSize is sent under the key pageNumber.
     * A guest caller passes email and isGuest instead of relying on customerToken alone.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/customer/viewrma")
    Observable<ViewRmaResponseData> viewRma(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("email") String email,
            @Field("isGuest") int isGuest,
            @Field("rmaId") String rmaId,
            @Field("pageNumber") int pageSize
    );

    /**
     * A guest reaches the return flow with an order id and email; no customer token is sent.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/customer/login")
    Observable<BaseModel> rmaGuestLogin(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("orderId") String orderId,
            @Field("email") String email
    );

    /**
     * Fetches the items of one order for a return, identified either by customerToken or by email
     * with the isGuest flag.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/order/items")
    Observable<GetItemListResponseData> getRmaOrderItems(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("email") String email,
            @Field("isGuest") int isGuest,
            @Field("orderId") String orderId
    );

    /**
     * Loads the new-return form for either a customer or a guest, using the same email and isGuest
     * pair as getRmaOrderItems.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/customer/RmaRequestFormData")
    Observable<NewRmaFormResponseData> reqNewRmaFormData(@Field("logParams") int logParams,
                                                         @Field("logResponse") int logResponse,
                                                         @Field("storeId") int storeId,
                                                         @Field("customerToken") String customerToken,
                                                         @Field("email") String email,
                                                         @Field("isGuest") int isGuest
    );

    /**
     * Multipart, so the string values (customerToken, email, orderId, resolutionType, itemData,
     * message) must be RequestBody parts. imageCount is an independent int part sent next to
     * photos. For example, the caller passes 2 when the list holds two file parts; nothing here
     * counts the list.
     */
    @Multipart
    @POST("mobikulmprma/customer/saverma")
    Observable<BaseModel> saveRma(
            @Part("logParams") int logParams,
            @Part("logResponse") int logResponse,
            @Part("storeId") int storeId,
            @Part("customerToken") RequestBody customerToken,
            @Part("email") RequestBody email,
            @Part("isGuest") int isGuest,
            @Part("orderId") RequestBody orderId,
            @Part("resolutionType") RequestBody resolutionType,
            @Part("itemData") RequestBody itemData,
            @Part("isVirtual") int isVirtual,
            @Part("message") RequestBody message,
            @Part("imageCount") int imageCount,
            @Part List<MultipartBody.Part> photos
    );

    /**
     * The return id goes out under the key id, not rmaId as in closeRma. The doubled parentheses
     * around the logParams key are only a parenthesized string constant and produce the same key
     * as elsewhere.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/customer/cancelrma")
    Observable<BaseModel> cancelRma(@Field(("logParams")) int logParams,
                 @Field("logResponse") int logResponse,
                 @Field("storeId") int storeId,
                 @Field("customerToken") String customerToken,
                 @Field("email") String email,
                 @Field("isGuest") int isGuest,
                 @Field("id") String rmaId
    );
    /**
     * Same customer or guest identity fields as cancelRma, on the rma/close path, with the id
     * under rmaId.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/rma/close")
    Observable<BaseModel> closeRma(@Field(("logParams")) int logParams,
                                    @Field("logResponse") int logResponse,
                                    @Field("storeId") int storeId,
                                    @Field("customerToken") String customerToken,
                                    @Field("email") String email,
                                    @Field("isGuest") int isGuest,
                                    @Field("rmaId") String rmaId
    );

    /**
     * A seller-side call, with no email or isGuest. The int type is always sent; what each value
     * means is not shown here.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/seller/changestatus")
    Observable<BaseModel> changeRmaStatus(@Field("logParams") int logParams,
                                          @Field("logResponse") int logResponse,
                                          @Field("storeId") int storeId,
                                          @Field("customerToken") String customerToken,
                                          @Field("rmaId") String rmaId,
                                          @Field("type") int type

    );

    /**
     * senderType is an int that is always sent with the message. The sender is identified by
     * customerToken or by email with isGuest.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/rma/conversation")
    Observable<BaseModel> sendMsg(@Field("logParams") int logParams,
                                  @Field("logResponse") int logResponse,
                                  @Field("storeId") int storeId,
                                  @Field("customerToken") String customerToken,
                                  @Field("email") String email,
                                  @Field("isGuest") int isGuest,
                                  @Field("rmaId") String rmaId,
                                  @Field("message") String message,
                                  @Field("senderType") int senderType

    );

    /**
     * filterData is a JSONObject here, while the catalog lists use a JSONArray, so the two shapes
     * cannot be swapped. Sorting is sent as two separate strings.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/seller/rmalist")
    Observable<RmaListResponseData> getSellerRmaList(@Field("logParams") int logParams,
                                                     @Field("logResponse") int logResponse,
                                                     @Field("storeId") int storeId,
                                                     @Field("customerToken") String customerToken,
                                                     @Field("pageNumber") int pageNumber,
                                                     @Field("filterData") JSONObject filterData,
                                                     @Field("sortingField") String sortingField,
                                                     @Field("sortingOrder") String sortingOrder

    );

    /**
     * The customer version of getSellerRmaList, with email and isGuest added; the filter and sort
     * fields have the same shape.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/customer/rmalist")
    Observable<RmaListResponseData> getRmaList(@Field("logParams") int logParams,
                                               @Field("logResponse") int logResponse,
                                               @Field("storeId") int storeId,
                                               @Field("customerToken") String customerToken,
                                               @Field("email") String email,
                                               @Field("isGuest") int isGuest,
                                               @Field("pageNumber") int pageNumber,
                                               @Field("filterData") JSONObject filterData,
                                               @Field("sortingField") String sortingField,
                                               @Field("sortingOrder") String sortingOrder

    );

    /**
     * The seller view takes rmaId and pageNumber and decodes into the same ViewRmaResponseData as
     * viewRma, but sends no email or guest flag.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/seller/viewrma")
    Observable<ViewRmaResponseData> viewSellerRma(@Field("logParams") int logParams,
                                                  @Field("logResponse") int logResponse,
                                                  @Field("storeId") int storeId,
                                                  @Field("customerToken") String customerToken,
                                                  @Field("rmaId") String rmaId,
                                                  @Field("pageNumber") int pageNumber

    );

    /**
     * amount is a String, so its text reaches the server exactly as given, with no float
     * formatting applied. type is an int that is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulmprma/seller/refund")
    Observable<BaseModel> refund(@Field("logParams") int logParams,
                                  @Field("logResponse") int logResponse,
                                  @Field("storeId") int storeId,
                                  @Field("customerToken") String customerToken,
                                  @Field("rmaId") String rmaId,
                                  @Field("type") int type,
                                  @Field("amount") String amount

    );
    /**
     * Sends only the two log ints and storeId, with no query or paging.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchTermList")
    Observable<SearchTermsResponseData> getSearchTermsList(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId
    );

    /**
     * Requests the advanced-search form for a currency and a customCollection int; both are always
     * sent, except that a null currency is dropped.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advancedSearchFormData")
    Observable<AdvanceSearchFormData> getAdvanceSearchFormData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("currency") String currency,
            @Field("customCollection") int customCollection
    );

    /**
     * queryString is a JSONObject holding the search criteria, sent as one JSON-text field
     * alongside the sort and filter arrays. It carries no customerToken.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advancedSearchResult")
    Observable<CatalogProductData> getAdvanceSearchResult(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("queryString") JSONObject queryString,
            @Field("sortData") JSONArray sortData,
            @Field("filterData") JSONArray filterData,
            @Field("width") int imageWidth,
            @Field("pageNumber") int pageNumber,
            @Field("currency") String currency,
            @Field("customCollection") int customCollection
    );

    /**
     * Loads a CMS page by int id, with no store or customer fields.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/cmsData")
    Observable<CMSPageDataResponse> getCMSPageData(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("id") int id
    );

    /**
     * Same fields as addStockAlert; only the productalert/price path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/productalert/price")
    Observable<BaseModel> addPriceAlert(@Field(("logParams")) int logParams,
                @Field("logResponse") int logResponse,
                @Field("storeId") int storeId,
                @Field("customerToken") String customerToken,
                @Field("productId") int productId
    );

    /**
     * Same fields as addPriceAlert; only the productalert/stock path differs.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/productalert/stock")
    Observable<BaseModel> addStockAlert(@Field(("logParams")) int logParams,
                                        @Field("logResponse") int logResponse,
                                        @Field("storeId") int storeId,
                                        @Field("customerToken") String customerToken,
                                        @Field("productId") int productId
    );

    /**
     * recipientName and recipientEmail are sent as two separate JSON arrays. Each is turned into
     * its JSON text independently, for example ["A","B"].
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productshare")
    Observable<BaseModel> productShare(@Field("logParams") int logParams,
                                       @Field("logResponse") int logResponse,
                                       @Field("storeId") int storeId,
                                       @Field("productId") int productId,
                                       @Field("customerName") String customerName,
                                       @Field("customerEmail") String customerEmail,
                                       @Field("message") String message,
                                       @Field("recipientName") JSONArray recipientName,
                                       @Field("recipientEmail") JSONArray recipientEmail
    );

    /**
     * Uses the expressdelivery/api path, outside the mobikul prefixes. The id is a String sent
     * under deliveryboyId.
     */
    @FormUrlEncoded
    @POST("expressdelivery/api/GetDeliveryboyLocation")
    Observable<GetDeliveryBoyLocationResponseData> getDeliveryBoyLocation(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("deliveryboyId") String deliveryboyId
    );

    /**
     * The same parts as addToCart in the same order, with itemId added last so the existing cart
     * line is edited. It decodes into the same ProductAddToCartResponse.
     */
    @Multipart
    @POST("mobikulhttp/checkout/updateitemoptions")
    Observable<ProductAddToCartResponse> updateproduct(
            @Part("logParams") int logParams,
            @Part("logResponse") int logResponse,
            @Part("storeId") int storeId,
            @Part("productId") int productId,
            @Part("qty") int qty,
            @Part("params") RequestBody params,
            @Part("relatedProducts") RequestBody relatedProducts,
            @Part("quoteId") int quoteId,
            @Part("customerToken") RequestBody customerToken,
            @Part List<MultipartBody.Part> photos,
            @Part("itemId") int itemId
    );

    /**
     * Removes one product from the compare list; it mirrors addToCompare field for field.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/removefromcompare")
    Observable<BaseModel> removeFromCompareList(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("customerToken") String customerToken,
            @Field("productId") int productId
    );

    /**
     * A guest order is looked up by incrementId together with lastName, email, zipCode and a type
     * string. Null strings are dropped. Only a BaseModel is decoded, so any other fields in the
     * reply are ignored by that type.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/sales/guestview")
    Observable<BaseModel> getGuestOrderDetails(
            @Field("logParams") int logParams,
            @Field("logResponse") int logResponse,
            @Field("storeId") int storeId,
            @Field("type") String type,
            @Field("incrementId") String orderId,
            @Field("lastName") String lastName,
            @Field("email") String email,
            @Field("zipCode") String zipCode
    );

    /**
     * The leading slash makes this path absolute from the host, so any path in the base URL is
     * dropped. With a base path of /shop/, for example, the request goes to /appApi.php, not
     * /shop/appApi.php. The query keys orderid, storeid and productid are lowercase, unlike the
     * form keys elsewhere.
     */
    @GET("/appApi.php?type=trackOrder")
    Observable<TrackOrderResponse> getTracking(
            @Query("orderid") String orderId,
            @Query("storeid") int storeId,
            @Query("productid") String productId
    );
}
