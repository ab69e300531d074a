/*
 * Declares the app's HTTP API for Retrofit. Each suspend method maps to one endpoint path under
 * the base URL set in the Retrofit module. Its annotations decide whether arguments go into the
 * query string, a JSON body written by the Gson converter, or multipart form parts. Every method
 * returns Response<T>, so a non-2xx reply does not throw: callers must check isSuccessful and read
 * body() or errorBody(). Network failures still throw from the suspend call, which must run inside
 * a coroutine.
 */
package com.peldania.android.data.remote

import com.peldania.android.domain.model.AddPostCustomFields
import com.peldania.android.domain.model.AreaResponse
import com.peldania.android.domain.model.BlockListResponse
import com.peldania.android.domain.model.BlogsModelResponse
import com.peldania.android.domain.model.CitiesModelResponse
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.model.CountriesModel
import com.peldania.android.domain.model.FAQResponse
import com.peldania.android.domain.model.FeaturesListingModelResponse
import com.peldania.android.domain.model.FileUploadResponse
import com.peldania.android.domain.model.FollowerFollowingRes
import com.peldania.android.domain.model.FollowerListResponse
import com.peldania.android.domain.model.ItemUpdateResponse
import com.peldania.android.domain.model.ItemsDataResponse
import com.peldania.android.domain.model.LoginEmailOTPSuccess
import com.peldania.android.domain.model.LoginResponse
import com.peldania.android.domain.model.MyAdResponse
import com.peldania.android.domain.model.NotificationResponse
import com.peldania.android.domain.model.OrderUpdateResponse
import com.peldania.android.domain.model.PackageBannerResponse
import com.peldania.android.domain.model.PackageListResponse
import com.peldania.android.domain.model.PackageModelResponse
import com.peldania.android.domain.model.PaymentInitResponse
import com.peldania.android.domain.model.PaymentSettingResponse
import com.peldania.android.domain.model.RenewResoponse
import com.peldania.android.domain.model.ReportReasonsResponse
import com.peldania.android.domain.model.SellerResponse
import com.peldania.android.domain.model.SettingsResponse
import com.peldania.android.domain.model.SignInSignUpResponse
import com.peldania.android.domain.model.SingleItemResponse
import com.peldania.android.domain.model.SliderBannerResponse
import com.peldania.android.domain.model.SoldOutUserListRes
import com.peldania.android.domain.model.StatesModel
import com.peldania.android.domain.model.TipsResponse
import com.peldania.android.domain.model.TransactionHistoryResponse
import com.peldania.android.domain.model.UserFavItemsModel
import com.peldania.android.domain.model.VerificationResponse
import com.peldania.android.domain.model.VerifyResponse
import com.peldania.android.domain.requests.AddReportRequest
import com.peldania.android.domain.requests.FollowUnfollowtRequest
import com.peldania.android.domain.requests.LikeRequest
import com.peldania.android.domain.requests.LoginRequest
import com.peldania.android.domain.requests.Logout
import com.peldania.android.domain.requests.PaymentIntentRequest
import com.peldania.android.domain.requests.PostDraftRequest
import com.peldania.android.domain.requests.RenewRequest
import com.peldania.android.domain.requests.SendOtpRequest
import com.peldania.android.domain.requests.SendOtpRequestEmail
import com.peldania.android.domain.requests.UnblockRequest
import com.peldania.android.domain.requests.UpdateItemRequest
import com.peldania.android.domain.requests.VerifyEmailOtpRequest
import com.peldania.android.domain.requests.VerifyOtpRequest
import com.peldania.android.domain.requests.deleteitemRequest
import com.peldania.android.domain.requests.makeItemFeatured
import com.peldania.android.domain.requests.updateOrderRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths carry no leading slash, so Retrofit resolves them under the base URL's path; a leading
 * slash would resolve from the host root and drop that path.
 */
interface ApiInterface {
    @GET("my-items")
    suspend fun getMyItems(
        @Query("status") status: String,
        @Query("page") page: Int
    ): Response<MyAdResponse>

    @GET("get-notification-list")
    suspend fun getNotifications(@Query("page") page: Int): Response<NotificationResponse>

    /**
     * Response<Any> leaves the shape open: Gson turns the JSON into nested maps, lists and Double
     * numbers, which callers must cast or map themselves.
     */
    @GET("get-categories")
    suspend fun getCategories(
        @Query("category_id") categoryId: String,
        @Query("page") page: Int
    ): Response<Any>

    /**
     * Each map entry becomes one query parameter, with its value written through toString();
     * getItem below hits the same path.
     */
    @GET("v1/get-item")
    suspend fun getItems(@QueryMap filters: HashMap<String, Any>): Response<ItemsDataResponse>

    /**
     * Same path and query handling as getItems; only the type Gson decodes the reply into differs.
     */
    @GET("v1/get-item")
    suspend fun getItem(@QueryMap filters: HashMap<String, Any>): Response<SingleItemResponse>

    /**
     * category_ids is a single string, so several ids must already be joined into it before the
     * call.
     */
    @GET("get-customfields")
    suspend fun getCustomFields(@Query("category_ids") categoryIds: String): Response<AddPostCustomFields>

    @GET("get-favourite-item")
    suspend fun getFavouriteItems(@Query("page") page: Int): Response<UserFavItemsModel>

    @POST("login")
    suspend fun login(@Body signINSIGNUPRequest: LoginRequest): Response<LoginResponse>

    @POST("send-mobile-otp")
    suspend fun sendMobileOtp(@Body signINSIGNUPRequest: SendOtpRequest): Response<LoginResponse>

    @POST("v1/send-email-otp")
    suspend fun sendEmailOtp(@Body signINSIGNUPRequest: SendOtpRequestEmail): Response<LoginEmailOTPSuccess>

    @POST("v1/verify-email-otp")
    suspend fun verifyEmailOtp(@Body verifyOtpRequest: VerifyEmailOtpRequest): Response<VerifyResponse>

    /**
     * Shares VerifyOtpRequest and VerifyResponse with verifyMobileUpdate, which posts the same
     * body shape to a different path.
     */
    @POST("verify-mobile-otp")
    suspend fun verifyMobileOtp(@Body signINSIGNUPRequest: VerifyOtpRequest): Response<VerifyResponse>

    @POST("v2/user-signup")
    suspend fun signUpV2(@Body signINSIGNUPRequest: Map<String, @JvmSuppressWildcards Any>): Response<SignInSignUpResponse>

    /**
     * Carries no body or parameters, so only the request's headers can tell the server whose
     * account this is.
     */
    @DELETE("delete-user")
    suspend fun deleteUser(): Response<CommonSuccess>

    @GET("blocked-users")
    suspend fun getBlockedUsers(): Response<BlockListResponse>

    @Multipart
    @POST("send-verification-request")
    suspend fun sendVerificationRequest(
        @Part gallery_images: List<MultipartBody.Part>,
        @PartMap value: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<CommonSuccess>


    /**
     * Every field is required; the form names are the annotation strings, such as fcmId and
     * countryCode, not the Kotlin parameter names.
     */
    @Multipart
    @POST("update-profile")
    suspend fun updateProfile(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("address") address: RequestBody,
        @Part("fcmId") fcm_id: RequestBody,
        @Part("notification") notification: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("countryCode") country_code: RequestBody,
        @Part("show_personal_details") show_personal_details: RequestBody
    ): Response<SignInSignUpResponse>

    /**
     * Same endpoint and text fields as updateProfile plus an unnamed image part, whose form name
     * and media type come from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("update-profile")
    suspend fun updateProfileWithImage(
        @Part image: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("address") address: RequestBody,
        @Part("fcmId") fcm_id: RequestBody,
        @Part("notification") notification: RequestBody,
        @Part("mobile") mobile: RequestBody,
        @Part("countryCode") country_code: RequestBody,
        @Part("show_personal_details") show_personal_details: RequestBody
    ): Response<SignInSignUpResponse>

    @GET("v1/get-slider")
    suspend fun getSliderBanners(
        @Query("city") city: String
    ): Response<SliderBannerResponse>

    /**
     * LikeRequest is posted both here and to set-item-total-click.
     */
    @POST("manage-favourite")
    suspend fun manageFavourite(
        @Body manageLikeRequest: LikeRequest
    ): Response<FollowerFollowingRes>

    @POST("update-item-status")
    suspend fun updateItemStatus(
        @Body updateItemRequest: UpdateItemRequest
    ): Response<CommonSuccess>

    @POST("v1/order-update")
    suspend fun updateOrder(
        @Body postDraftRequest: updateOrderRequest
    ): Response<OrderUpdateResponse>

    @GET("faq")
    suspend fun getFaq(@Query("page") page: Int): Response<FAQResponse>

    @GET("tips")
    suspend fun getTips(): Response<TipsResponse>

    @GET("countries")
    suspend fun getCountries(@Query("page") page: Int): Response<CountriesModel>

    /**
     * search is non-nullable, so an empty string still goes out as search= rather than being
     * omitted.
     */
    @GET("states")
    suspend fun getStates(
        @Query("page") page: Int,
        @Query("country_id") countryId: String,
        @Query("search") search: String
    ): Response<StatesModel>

    /**
     * Same search handling as getStates.
     */
    @GET("cities")
    suspend fun getCities(
        @Query("page") page: Int,
        @Query("state_id") stateId: String,
        @Query("search") search: String
    ): Response<CitiesModelResponse>


    @GET("areas")
    suspend fun getAreas(
        @Query("page") page: Int,
        @Query("city_id") cityId: String
    ): Response<AreaResponse>

    @GET("get-system-settings")
    suspend fun getSystemSettings(
        @Query("type") type: String
    ): Response<SettingsResponse>

    /**
     * Deletion goes through POST with a JSON body, not the DELETE verb that deleteUser uses.
     */
    @POST("delete-item")
    suspend fun deleteItem(
        @Body deleteItemRequest: deleteitemRequest
    ): Response<CommonSuccess>

    @GET("get-report-reasons")
    suspend fun getReportReasons(): Response<ReportReasonsResponse>

    @POST("add-reports")
    suspend fun addReport(
        @Body addReportRequest: AddReportRequest
    ): Response<CommonSuccess>

    @POST("v1/post-draft-item")
    suspend fun postDraftItem(
        @Body postDraftRequest: PostDraftRequest
    ): Response<RenewResoponse>

    @GET("blogs")
    suspend fun getBlogs(@Query("page") page: Int): Response<BlogsModelResponse>


    /**
     * postDraftItem and renewItem both decode their replies into RenewResoponse.
     */
    @POST("v1/renew-item")
    suspend fun renewItem(
        @Body postDraftRequest: RenewRequest
    ): Response<RenewResoponse>

    /**
     * All five values are non-nullable and always sent; an empty location string becomes an empty
     * parameter, never a dropped one.
     */
    @GET("v1/get-package")
    suspend fun getPackages(
        @Query("platform") platform: String,
        @Query("category_id") category_id: Int,
        @Query("city") city: String,
        @Query("state") state: String,
        @Query("country") country: String
    ): Response<PackageListResponse>

    @GET("v1/payment-transactions")
    suspend fun getPaymentTransactions(): Response<TransactionHistoryResponse>

    @GET("v1/get-limits")
    suspend fun getPackageLimits(
        @Query("package_type") packageType: String
    ): Response<PackageModelResponse>

    @GET("get-payment-settings")
    suspend fun getPaymentSettings(): Response<PaymentSettingResponse>

    @POST("v1/payment-intent")
    suspend fun createPaymentIntent(@Body request: PaymentIntentRequest): Response<PaymentInitResponse>

    @POST("set-item-total-click")
    suspend fun setItemTotalClick(
        @Body likeRequest: LikeRequest
    ): Response<CommonSuccess>

    @POST("v1/logout")
    suspend fun logout(
        @Body request: Logout
    ): Response<CommonSuccess>

    /**
     * The raw ResponseBody skips conversion, so the caller must read and close it. HashMap is
     * invariant in Kotlin, so unlike the Map parameters it needs no wildcard suppression.
     */
    @POST("v1/in-app-purchase")
    suspend fun purchaseInApp(@Body request: HashMap<String, Any>): Response<ResponseBody>

    @POST("follow-unfollow")
    suspend fun followUnfollow(
        @Body request: FollowUnfollowtRequest
    ): Response<FollowerFollowingRes>

    @POST("unblock-user")
    suspend fun unblockUser(
        @Body request: UnblockRequest
    ): Response<CommonSuccess>

    @POST("mobile-verify-update")
    suspend fun verifyMobileUpdate(@Body signINSIGNUPRequest: VerifyOtpRequest): Response<VerifyResponse>

    /**
     * getFollowers and getFollowing take the same paging arguments and decode the same
     * FollowerListResponse.
     */
    @GET("get-followers")
    suspend fun getFollowers(
        @Query("page") page: Int,
        @Query("user_id") user_id: Int
    ): Response<FollowerListResponse>


    /**
     * Entries become query parameters exactly as in getItems.
     */
    @GET("v1/get-featured-section")
    suspend fun getFeaturedSection(
        @QueryMap filterParamList: HashMap<String, Any>
    ): Response<FeaturesListingModelResponse>

    @GET("get-following")
    suspend fun getFollowing(
        @Query("page") page: Int,
        @Query("user_id") user_id: Int
    ): Response<FollowerListResponse>

    /**
     * The single unnamed part must bring its own form name and media type, set when the
     * MultipartBody.Part is built.
     */
    @Multipart
    @POST("v1/upload-chat-files")
    suspend fun uploadChatFiles(
        @Part file: MultipartBody.Part
    ): Response<FileUploadResponse>

    @GET("verification-request")
    suspend fun getVerificationRequest(): Response<VerificationResponse>

    @POST("v1/make-item-featured")
    suspend fun featureItem(
        @Body request: makeItemFeatured
    ): Response<CommonSuccess>

    /**
     * Text fields travel in the PartMap. Retrofit leaves out a null image or file list entirely,
     * so one call covers items with or without files.
     */
    @Multipart
    @POST("v1/add-item")
    suspend fun addItem(
        @PartMap partMapBody: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part gallery_images: List<MultipartBody.Part>?,
        @Part custom_field_files: List<MultipartBody.Part>?,
    ): Response<ItemUpdateResponse>

    /**
     * Takes the same parts and null handling as addItem; with no separate id parameter, any item
     * identifier must travel in the PartMap.
     */
    @Multipart
    @POST("v1/update-item")
    suspend fun updateItem(
        @PartMap partMapBody: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part gallery_images: List<MultipartBody.Part>?,
        @Part custom_field_files: List<MultipartBody.Part>?,
    ): Response<ItemUpdateResponse>

    @GET("item-buyer-list")
    suspend fun getItemBuyerList(
        @Query("item_id") itemId: Int
    ): Response<SoldOutUserListRes>

    @GET("v1/get-seller")
    suspend fun getSeller(
        @Query("page") page: Int,
        @Query("id") id: Int
    ): Response<SellerResponse>

    @GET("v1/get-package-banner")
    suspend fun getPackageBanner(): Response<PackageBannerResponse>

}
