/*
 * Wraps the server endpoints of ApiInterface in suspend methods that return ApiResponse, so
 * callers get Success or Error instead of raw Retrofit responses or thrown exceptions. Every
 * network method except updateUserProfile goes through the private call helper, which runs the
 * request, unwraps the body and turns failures and exceptions into messages. The ad posting and
 * verification methods first build multipart bodies, using text for form values and filePart for
 * local files. The repository keeps no state besides the injected ApiInterface, so its methods
 * need no particular call order.
 */
package com.peldania.android.data.repository

import android.content.Context
import android.location.Address
import android.net.Uri
import android.util.Log
import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.domain.model.AddPostCustomFields
import com.peldania.android.domain.model.AddPostIntentItems
import com.peldania.android.domain.model.AreaResponse
import com.peldania.android.domain.model.BlockListResponse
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
import com.peldania.android.domain.model.SingleItemResponse
import com.peldania.android.domain.model.SliderBannerResponse
import com.peldania.android.domain.model.SoldOutUserListRes
import com.peldania.android.domain.model.StatesModel
import com.peldania.android.domain.model.TipsResponse
import com.peldania.android.domain.model.TransactionHistoryResponse
import com.peldania.android.domain.model.VerificationResponse
import com.peldania.android.domain.requests.AddReportRequest
import com.peldania.android.domain.requests.FollowUnfollowtRequest
import com.peldania.android.domain.requests.LikeRequest
import com.peldania.android.domain.requests.PaymentIntentRequest
import com.peldania.android.domain.requests.PostDraftRequest
import com.peldania.android.domain.requests.RenewRequest
import com.peldania.android.domain.requests.UnblockRequest
import com.peldania.android.domain.requests.UpdateItemRequest
import com.peldania.android.domain.requests.deleteitemRequest
import com.peldania.android.domain.requests.makeItemFeatured
import com.peldania.android.domain.requests.updateOrderRequest
import com.peldania.android.utils.Global
import com.peldania.android.utils.Paramenters
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import javax.inject.Inject

class DataRepository @Inject constructor(private val apiInterface: ApiInterface)
{
            
            /**
             * Takes a response the caller already fetched instead of making a request: a
             * successful one returns its body as Success, and any other gives the fixed "Something
             * Went Wrong" message without reading the error body, unlike call.
             */
            suspend fun updateUserProfile(userprofileresponse:Response<Any>):ApiResponse<Any>{
              try{
                  val text="text/plain".toMediaType()
                  if (userprofileresponse.isSuccessful)
                  {
                      Log.d("DataRepository",userprofileresponse.body().toString())
                      return ApiResponse.Success(userprofileresponse.body()!!)
                  }
                  Log.d("DataRepository",userprofileresponse.body().toString())
                  return ApiResponse.Error("Something Went Wrong")
              }catch (e:Exception){
                  e.printStackTrace()
                  // Exceptions are turned into a message by Global.getErrorMessage, the same way
                  // call handles them.
                  return ApiResponse.Error( Global.getErrorMessage(e))
              }
            }

    /** The API for the paging sources, which call it page by page. */
    fun getApi(): ApiInterface? = apiInterface

    /**
     * Runs one call: a 2xx body becomes Success, anything else an Error with the server's
     * "message" when it sent one.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): ApiResponse<T> {
        // Exceptions from the request itself, such as a failed connection or one thrown while
        // building a multipart body inside the lambda, end up in the outer catch.
        return try {
            val response = request()
            val body = response.body()
            // A 2xx reply with a null body is treated as a failure and goes to the error branch.
            if (response.isSuccessful && body != null) {
                ApiResponse.Success(body)
            } else {
                val errorMessage = try {
                    // When the error body is absent, not JSON, or has no "message" key, the
                    // fallback text is used; for example {"message":"Item not found"} gives
                    // Error("Item not found").
                    JSONObject(response.errorBody()!!.string()).optString("message", "Something went wrong")
                } catch (_: Exception) {
                    "Something went wrong"
                }
                ApiResponse.Error(errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.Error(Global.getErrorMessage(e))
        }
    }

    /**
     * Wraps a form value as a text/plain part; createNewPost and sendVerificationCode send every
     * form value this way.
     */
    private fun text(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    /** A file part from a content or file Uri string; web addresses (images already online) give none. */
    private fun filePart(context: Context, name: String, uriString: String): MultipartBody.Part? {
        // An empty string also gives no part, so a blank entry in an image list is dropped instead
        // of failing the upload.
        if (uriString.isEmpty() || uriString.startsWith("http")) return null
        val uri = Uri.parse(uriString)
        // A plain path such as /storage/pic.jpg parses with no scheme and is read in place, as is
        // a file Uri; any other scheme, such as content, is copied to a temp file by
        // Global.copyUriToTempFile.
        val file = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uriString) else Global.copyUriToTempFile(context, uri)
        if (file == null || !file.exists()) return null
        // When the content resolver reports no type for the Uri, the part is sent as
        // application/octet-stream.
        val type = context.contentResolver.getType(uri) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }

    suspend fun getSettings(type: String): ApiResponse<SettingsResponse> = call { apiInterface.getSystemSettings(type) }

    /**
     * The query map is passed through unchanged, so the caller sets the filters and paging.
     */
    suspend fun getItemApi(map: HashMap<String, Any>): ApiResponse<ItemsDataResponse> = call { apiInterface.getItems(map) }

    suspend fun getSingleItem(map: HashMap<String, Any>): ApiResponse<SingleItemResponse> = call { apiInterface.getItem(map) }

    /**
     * The location filters come from Paramenters.getLocationParams, not from the caller.
     */
    suspend fun getFeaturedSection(): ApiResponse<FeaturesListingModelResponse> =
        call { apiInterface.getFeaturedSection(Paramenters.getLocationParams()) }

    suspend fun uploadFile(file: File, type: String): ApiResponse<FileUploadResponse> = call {
        val mediaType = if (type == "audio") "audio/*" else "application/octet-stream"
        apiInterface.uploadChatFiles(MultipartBody.Part.createFormData(type, file.name, file.asRequestBody(mediaType.toMediaTypeOrNull())))
    }

    suspend fun getBanner(city: String): ApiResponse<SliderBannerResponse> = call { apiInterface.getSliderBanners(city) }

    /**
     * The body stays untyped as Any, and the interface takes the category id before the page.
     */
    suspend fun getCategories(page: Int, categoryId: String): ApiResponse<Any> = call { apiInterface.getCategories(categoryId, page) }

    /**
     * Always asks for the limits of the item_listing package type.
     */
    suspend fun getPackageLimit(): ApiResponse<PackageModelResponse> = call { apiInterface.getPackageLimits("item_listing") }

    suspend fun getCustomFieldsApi(categoryIds: String): ApiResponse<AddPostCustomFields> = call { apiInterface.getCustomFields(categoryIds) }

    suspend fun getCountriesApi(page: Int): ApiResponse<CountriesModel> = call { apiInterface.getCountries(page) }

    suspend fun getStatesList(page: Int, countryId: String, search: String): ApiResponse<StatesModel> =
        call { apiInterface.getStates(page, countryId, search) }

    suspend fun getCities(page: Int, stateId: String, search: String): ApiResponse<CitiesModelResponse> =
        call { apiInterface.getCities(page, stateId, search) }

    suspend fun getAreaApi(page: Int, cityId: String): ApiResponse<AreaResponse> = call { apiInterface.getAreas(page, cityId) }

    suspend fun getSeller(page: Int, id: Int): ApiResponse<SellerResponse> = call { apiInterface.getSeller(page, id) }

    suspend fun getFollower(page: Int, id: Int): ApiResponse<FollowerListResponse> = call { apiInterface.getFollowers(page, id) }

    suspend fun getFollowings(page: Int, id: Int): ApiResponse<FollowerListResponse> = call { apiInterface.getFollowing(page, id) }

    suspend fun getPaymentSettings(): ApiResponse<PaymentSettingResponse> = call { apiInterface.getPaymentSettings() }

    suspend fun getPaymentIntent(categoryId: Int, packageId: String, city: String): ApiResponse<PaymentInitResponse> =
        call { apiInterface.createPaymentIntent(PaymentIntentRequest(package_id = packageId, category_id = categoryId, city = city)) }

    /**
     * The order id is wrapped in updateOrderRequest before it is sent.
     */
    suspend fun getOrderUpdate(orderId: String): ApiResponse<OrderUpdateResponse> = call { apiInterface.updateOrder(updateOrderRequest(orderId)) }

    /**
     * The first argument is always the fixed platform string "android".
     */
    suspend fun getPackage(catId: Int, city: String, state: String, country: String): ApiResponse<PackageListResponse> =
        call { apiInterface.getPackages("android", catId, city, state, country) }

    suspend fun getBannerPackage(): ApiResponse<PackageBannerResponse> = call { apiInterface.getPackageBanner() }

    suspend fun getNotificationList(page: Int): ApiResponse<NotificationResponse> = call { apiInterface.getNotifications(page) }

    suspend fun getFaqList(page: Int): ApiResponse<FAQResponse> = call { apiInterface.getFaq(page) }

    suspend fun getItemBuyingList(itemId: Int): ApiResponse<SoldOutUserListRes> = call { apiInterface.getItemBuyerList(itemId) }

    /**
     * Posts a new ad (v1/add-item) or the edit of one (v1/update-item): the fields, the first
     * address, the custom field values, the main image, the other images and the custom field files.
     */
    suspend fun createNewPost(
        context: Context,
        items: AddPostIntentItems,
        customFields: JSONObject,
        addresses: List<Address>,
        customFilesList: HashMap<String, ArrayList<String>>,
        isCreate: Boolean
    ): ApiResponse<ItemUpdateResponse> = call {
        // Every value, including numbers and the custom fields JSON, is sent as a text part under
        // its server field name.
        val fields = HashMap<String, RequestBody>()
        fields["name"] = text(items.adTitle)
        // The slug is built from the title with Global.toSlug on each post, so editing the title
        // also changes the slug that is sent.
        fields["slug"] = text(Global.toSlug(items.adTitle))
        fields["description"] = text(items.adDesctiption)
        fields["category_id"] = text(items.category_id)
        fields["all_category_ids"] = text(items.all_category_ids)
        fields["price"] = text(items.adPrice)
        fields["contact"] = text(items.adPhone)
        fields["video_link"] = text(items.adVideo)
        fields["custom_fields"] = text(customFields.toString())
        // show_only_to_premium is sent as "1" on every create and edit.
        fields["show_only_to_premium"] = text("1")
        // Only the first address is used. An empty list sends no address, city, state, country or
        // coordinate field at all, and a missing part of a found address is sent as an empty
        // string.
        addresses.firstOrNull()?.let { address ->
            fields["address"] = text(address.subLocality ?: "")
            fields["city"] = text(address.locality ?: "")
            fields["state"] = text(address.adminArea ?: "")
            fields["country"] = text(address.countryName ?: "")
            fields["latitude"] = text(address.latitude.toString())
            fields["longitude"] = text(address.longitude.toString())
        }
        // Edits add the item id, sending a null id as empty, and the ids of removed images; for
        // example ["4", "9"] becomes delete_item_image_id "4,9", and a null or empty list leaves
        // the field out.
        if (!isCreate) {
            fields["id"] = text(items.itemId ?: "")
            items.deletedImageList?.takeIf { it.isNotEmpty() }?.let { fields["delete_item_image_id"] = text(it.joinToString(",")) }
        }
        // image stays null when no main image is set or when filePart returns no part, and that
        // null is passed on to the interface.
        val image = items.adMainImage?.let { filePart(context, "image", it.toString()) }
        // Each gallery entry becomes its own part under the repeated name gallery_images[], and
        // entries that give no part are dropped without an error.
        val gallery = items.adOtherImages.orEmpty().mapNotNull { filePart(context, "gallery_images[]", it) }
        // The map key goes into the part name, so key "12" with two files gives two parts, both
        // named custom_field_files[12].
        val files = customFilesList.flatMap { (key, values) -> values.mapNotNull { filePart(context, "custom_field_files[$key]", it) } }
        // addItem and updateItem get the same fields and parts, and only isCreate decides which
        // one is called.
        if (isCreate) apiInterface.addItem(fields, image, gallery, files)
        else apiInterface.updateItem(fields, image, gallery, files)
    }

    suspend fun featureItem(request: makeItemFeatured): ApiResponse<CommonSuccess> = call { apiInterface.featureItem(request) }

    suspend fun addReport(request: AddReportRequest): ApiResponse<CommonSuccess> = call { apiInterface.addReport(request) }

    suspend fun unblockUser(request: UnblockRequest): ApiResponse<CommonSuccess> = call { apiInterface.unblockUser(request) }

    suspend fun deleteItem(request: deleteitemRequest): ApiResponse<CommonSuccess> = call { apiInterface.deleteItem(request) }

    suspend fun renewItem(request: RenewRequest): ApiResponse<RenewResoponse> = call { apiInterface.renewItem(request) }

    suspend fun postDraftItem(request: PostDraftRequest): ApiResponse<RenewResoponse> = call { apiInterface.postDraftItem(request) }

    suspend fun updateItemStatus(request: UpdateItemRequest): ApiResponse<CommonSuccess> = call { apiInterface.updateItemStatus(request) }

    /**
     * Sends the identity documents: the business name, and each captured file under its step key.
     */
    suspend fun sendVerificationCode(
        context: Context,
        businessName: String,
        files: HashMap<String, ArrayList<String>>
    ): ApiResponse<CommonSuccess> = call {
        // Each step key keeps its files under verification_field_files[key], and files that
        // filePart cannot resolve are left out without failing the request.
        val parts = files.flatMap { (key, values) -> values.mapNotNull { filePart(context, "verification_field_files[$key]", it) } }
        // The business name goes in a separate map of text parts, next to the file parts.
        apiInterface.sendVerificationRequest(parts, mapOf("business_name" to text(businessName)))
    }

    suspend fun callVerificationRequest(): ApiResponse<VerificationResponse> = call { apiInterface.getVerificationRequest() }

    suspend fun getTips(): ApiResponse<TipsResponse> = call { apiInterface.getTips() }

    suspend fun getReportReasons(): ApiResponse<ReportReasonsResponse> = call { apiInterface.getReportReasons() }

    suspend fun getBlockedUsers(): ApiResponse<BlockListResponse> = call { apiInterface.getBlockedUsers() }

    /**
     * Paramenters.buildPurchaseParams builds the purchase parameters, and the raw ResponseBody is
     * returned without parsing.
     */
    suspend fun callInApp(orderId: String, method: String, packageId: Int, categoryId: Int, city: String): ApiResponse<ResponseBody> =
        call { apiInterface.purchaseInApp(Paramenters.buildPurchaseParams(packageId, categoryId, orderId, method, city)) }

    /**
     * manageFavourite and likeItem both send the same LikeRequest(itemId), but to different
     * endpoints: manageFavourite and setItemTotalClick.
     */
    suspend fun manageFavourite(itemId: Int): ApiResponse<FollowerFollowingRes> = call { apiInterface.manageFavourite(LikeRequest(itemId)) }

    suspend fun likeItem(itemId: Int): ApiResponse<CommonSuccess> = call { apiInterface.setItemTotalClick(LikeRequest(itemId)) }

    /**
     * flag and followerId are put into FollowUnfollowtRequest unchanged.
     */
    suspend fun followUnfollow(flag: Int, followerId: Int): ApiResponse<FollowerFollowingRes> =
        call { apiInterface.followUnfollow(FollowUnfollowtRequest(flag, followerId)) }

    /**
     * The interface takes status before page, the reverse of this method's parameter order.
     */
    suspend fun getMyAdsItems(page: Int, status: String): ApiResponse<MyAdResponse> = call { apiInterface.getMyItems(status, page) }

    suspend fun getTransactionHistory(): ApiResponse<TransactionHistoryResponse> = call { apiInterface.getPaymentTransactions() }
}
