/*
 * Turns screen requests into DataRepository calls and hands each result back through a shared flow
 * that belongs to that request. Each public method launches a coroutine in viewModelScope, awaits
 * one suspending repository call and emits the ApiResponse into its MutableSharedFlow. Screens
 * collect the read-only SharedFlow beside it. These flows are built with no replay and no buffer,
 * so a value emitted while nothing collects is dropped, and an emit with collectors waits until
 * every collector has taken it; a screen must therefore start collecting before it calls the
 * method. Paging 3 pagers separately supply paged streams for blog posts, favourites and item
 * listings, and listing queries can be replaced through updateParams.
 */
package com.peldania.android.domain.viewmodel

import android.content.Context
import android.location.Address
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.data.repository.DataRepository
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
import com.peldania.android.domain.model.NotificationResponse
import com.peldania.android.domain.model.OrderUpdateResponse
import com.peldania.android.domain.model.PackageBannerResponse
import com.peldania.android.domain.model.PackageListResponse
import com.peldania.android.domain.model.PackageModelResponse
import com.peldania.android.domain.model.PaymentInitResponse
import com.peldania.android.domain.model.PaymentSettingResponse
import com.peldania.android.domain.model.RenewResoponse
import com.peldania.android.domain.model.ReportReasonsResponse
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.model.SellerResponse
import com.peldania.android.domain.model.SettingsResponse
import com.peldania.android.domain.model.SingleItemResponse
import com.peldania.android.domain.model.SliderBannerResponse
import com.peldania.android.domain.model.SoldOutUserListRes
import com.peldania.android.domain.model.StatesModel
import com.peldania.android.domain.model.Subcategory
import com.peldania.android.domain.model.TipsResponse
import com.peldania.android.domain.model.VerificationResponse
import com.peldania.android.domain.requests.AddReportRequest
import com.peldania.android.domain.requests.BlogingPagingSource
import com.peldania.android.domain.requests.FavouritePagingSource
import com.peldania.android.domain.requests.ItemListingPaging
import com.peldania.android.domain.requests.PostDraftRequest
import com.peldania.android.domain.requests.RenewRequest
import com.peldania.android.domain.requests.UnblockRequest
import com.peldania.android.domain.requests.UpdateItemRequest
import com.peldania.android.domain.requests.deleteitemRequest
import com.peldania.android.domain.requests.makeItemFeatured
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

/**
 * Hilt supplies the repository, and every network call in the class goes through it. The pagers
 * below dereference repository.getApi() with !!, so getApi() must return non-null whenever a
 * paging source is created, or that creation throws a NullPointerException.
 */
@HiltViewModel
class ItemDataViewModel @Inject constructor(
    private val repository: DataRepository,
) : ViewModel() {
    /**
     * The type string goes to the repository unchanged, and the result arrives on
     * itemSettingSharedFlow. Calls are neither cancelled nor merged, so two quick calls run two
     * coroutines that emit in the order their requests finish.
     */
    fun getSettings(type: String) {
        viewModelScope.launch {
            _itemSettingSharedFlow.emit(repository.getSettings(type))
        }
    }

    /**
     * The underscore flows are public too, so any code holding this view model can emit into them
     * as well as read from them.
     */
    val _itemSettingSharedFlow = MutableSharedFlow<ApiResponse<SettingsResponse>>()
    val itemSettingSharedFlow: SharedFlow<ApiResponse<SettingsResponse>> = _itemSettingSharedFlow
    val _itemDataSharedFlow = MutableSharedFlow<ApiResponse<ItemsDataResponse>>()
    val itemDataSharedFlow: SharedFlow<ApiResponse<ItemsDataResponse>> = _itemDataSharedFlow

    var lastToken: String? = null
    /**
     * The request map goes to getItemApi as it is, and the result is emitted on
     * itemDataSharedFlow.
     */
    fun getItemApiRequest(itemsDataRequest: HashMap<String, Any>) {
        viewModelScope.launch {
            _itemDataSharedFlow.emit(repository.getItemApi(itemsDataRequest))
        }
    }

    val _singleItem = MutableSharedFlow<ApiResponse<SingleItemResponse>>()
    val singleItem: SharedFlow<ApiResponse<SingleItemResponse>> = _singleItem
    /**
     * Fetches one item using the given request map and publishes the response on singleItem.
     */
    fun getSingleItemRequest(itemsDataRequest: HashMap<String, Any>) {
        viewModelScope.launch {
            _singleItem.emit(repository.getSingleItem(itemsDataRequest))
        }
    }

    val _featuredSharedFlow = MutableSharedFlow<ApiResponse<FeaturesListingModelResponse>>()
    val featuredSharedFlow: SharedFlow<ApiResponse<FeaturesListingModelResponse>> = _featuredSharedFlow
    /**
     * Takes no arguments; each call fetches the featured section again and emits a fresh response.
     */
    fun getFeaturedSection() {
        viewModelScope.launch {
            _featuredSharedFlow.emit(repository.getFeaturedSection())
        }
    }


    val _uploadSharedFlow = MutableSharedFlow<ApiResponse<FileUploadResponse>>()
    val uploadSharedFlow: SharedFlow<ApiResponse<FileUploadResponse>> = _uploadSharedFlow
    /**
     * Every upload shares one flow, so when several uploads overlap, collectors have to tell the
     * results apart from the response contents, because the completion order decides the emit
     * order.
     */
    fun getUploadFile(file: File, type: String) {
        viewModelScope.launch {
            _uploadSharedFlow.emit(repository.uploadFile(file, type))
        }
    }


    /*Add Posts Apis*/

    val _itemBannerShareFlow = MutableSharedFlow<ApiResponse<SliderBannerResponse>>()
    val itemBannerShareFlow: SharedFlow<ApiResponse<SliderBannerResponse>> = _itemBannerShareFlow
    /**
     * Loads slider banners for the given city into itemBannerShareFlow.
     */
    fun getBannerRequest(city: String) {
        viewModelScope.launch {
            _itemBannerShareFlow.emit(repository.getBanner(city))
        }
    }


    /**
     * The payload type is Any, so collectors must cast the data to the shape they expect.
     */
    val _itemCategoryShareFlow = MutableSharedFlow<ApiResponse<Any>>()
    val itemCategoryShareFlow: SharedFlow<ApiResponse<Any>> = _itemCategoryShareFlow
    /**
     * The arguments are passed to the repository in the opposite order: getCategoriesRequest("12",
     * 2) calls repository.getCategories(2, "12").
     */
    fun getCategoriesRequest(categoriId: String, page: Int) {
        viewModelScope.launch {
            _itemCategoryShareFlow.emit(repository.getCategories(page, categoriId))
        }
    }


    val _callPacakageShareFlow = MutableSharedFlow<ApiResponse<PackageModelResponse>>()
    val callPacakageShareFlow: SharedFlow<ApiResponse<PackageModelResponse>> = _callPacakageShareFlow
    /**
     * Fetches the user's package limit with no arguments and emits it on callPacakageShareFlow.
     */
    fun getPackageLimit() {
        viewModelScope.launch {
            _callPacakageShareFlow.emit(repository.getPackageLimit())
        }
    }


    val _callCustomFields = MutableSharedFlow<ApiResponse<AddPostCustomFields>>()
    val callCustomFields: SharedFlow<ApiResponse<AddPostCustomFields>> = _callCustomFields

    /**
     * The category ids string is sent as one value to getCustomFieldsApi.
     */
    fun getCustomFields(categoryids: String) {
        viewModelScope.launch {
            _callCustomFields.emit(repository.getCustomFieldsApi(categoryids))
        }
    }

    val _callCountries = MutableSharedFlow<ApiResponse<CountriesModel>>()
    val callCountries: SharedFlow<ApiResponse<CountriesModel>> = _callCountries
    /**
     * Countries, states, cities and areas each have their own flow, so a screen that lists several
     * levels can collect each one without mixing pages.
     */
    fun getCountriesApi(page: Int) {
        viewModelScope.launch {
            _callCountries.emit(repository.getCountriesApi(page))
        }
    }


    val _callStates = MutableSharedFlow<ApiResponse<StatesModel>>()
    val callStates: SharedFlow<ApiResponse<StatesModel>> = _callStates
    /**
     * Page, country id and search text are forwarded in the same order, and the search string is
     * passed through without change.
     */
    fun getStates(page: Int, countryId: String, search: String) {
        viewModelScope.launch {
            _callStates.emit(repository.getStatesList(page, countryId, search))
        }
    }

    val _callCities = MutableSharedFlow<ApiResponse<CitiesModelResponse>>()
    val callCities: SharedFlow<ApiResponse<CitiesModelResponse>> = _callCities
    /**
     * Works like getStates, one level down, keyed by the state id.
     */
    fun getCities(page: Int, statedId: String, search: String) {
        viewModelScope.launch {
            _callCities.emit(repository.getCities(page, statedId, search))
        }
    }

    val _getseller = MutableSharedFlow<ApiResponse<SellerResponse>>()
    val getseller: SharedFlow<ApiResponse<SellerResponse>> = _getseller
    /**
     * Page and user id go to getSeller, and the result is emitted on getseller.
     */
    fun getSeller(page: Int, userId: Int) {
        viewModelScope.launch {
            _getseller.emit(repository.getSeller(page, userId))
        }
    }

    val _getfollower = MutableSharedFlow<ApiResponse<FollowerListResponse>>()
    val getfollower: SharedFlow<ApiResponse<FollowerListResponse>> = _getfollower
    /**
     * Followers and followings share the FollowerListResponse type but use separate flows, so the
     * flow a value arrives on is what tells them apart.
     */
    fun getFollower(page: Int, userId: Int) {
        viewModelScope.launch {
            _getfollower.emit(repository.getFollower(page, userId))
        }
    }

    val _getfollowing = MutableSharedFlow<ApiResponse<FollowerListResponse>>()
    val getfollowing: SharedFlow<ApiResponse<FollowerListResponse>> = _getfollowing
    fun getFollowings(page: Int, userId: Int) {
        viewModelScope.launch {
            _getfollowing.emit(repository.getFollowings(page, userId))
        }
    }

    val _callArea = MutableSharedFlow<ApiResponse<AreaResponse>>()
    val callArea: SharedFlow<ApiResponse<AreaResponse>> = _callArea
    /**
     * Loads one page of areas for a city id into callArea.
     */
    fun getAreaAPI(page: Int, citiId: String) {
        viewModelScope.launch {
            _callArea.emit(repository.getAreaApi(page, citiId))
        }
    }

    val _paymentSetting = MutableSharedFlow<ApiResponse<PaymentSettingResponse>>()
    val paymentSetting: SharedFlow<ApiResponse<PaymentSettingResponse>> = _paymentSetting
    /**
     * Fetches payment settings with no arguments and publishes them on paymentSetting.
     */
    fun getPaymentAPI() {
        viewModelScope.launch {
            _paymentSetting.emit(repository.getPaymentSettings())
        }
    }

    val _paymentIntend = MutableSharedFlow<ApiResponse<PaymentInitResponse>>()
    val paymentIntend: SharedFlow<ApiResponse<PaymentInitResponse>> = _paymentIntend
    /**
     * The repository takes the category id first: getPaymentIntent("p1", "X", 7) calls
     * repository.getPaymentIntent(7, "p1", "X").
     */
    fun getPaymentIntent(packageId: String, city: String, categoryId: Int) {
        viewModelScope.launch {
            _paymentIntend.emit(repository.getPaymentIntent(categoryId, packageId, city))
        }
    }

    val _orderUpdate = MutableSharedFlow<ApiResponse<OrderUpdateResponse>>()
    val orderUpdate: SharedFlow<ApiResponse<OrderUpdateResponse>> = _orderUpdate
    /**
     * Sends the order id to getOrderUpdate and emits the response on orderUpdate.
     */
    fun getorderUpdate(orderId: String) {
        viewModelScope.launch {
            _orderUpdate.emit(repository.getOrderUpdate(orderId))
        }
    }


   val _packageList = MutableSharedFlow<ApiResponse<PackageListResponse>>()
    val packageList: SharedFlow<ApiResponse<PackageListResponse>> = _packageList
    /**
     * Category id, city, state and country are forwarded in that order to getPackage.
     */
    fun getPackageAPI(catId: Int, city: String, state: String, country: String) {
        viewModelScope.launch {
            _packageList.emit(repository.getPackage(catId,city,state,country))
        }
    }

    val _bannerpackageList = MutableSharedFlow<ApiResponse<PackageBannerResponse>>()
    val bannerpackageList: SharedFlow<ApiResponse<PackageBannerResponse>> = _bannerpackageList
    fun getBannerPackageAPI() {
        viewModelScope.launch {
            _bannerpackageList.emit(repository.getBannerPackage())
        }
    }


    val _notificationList = MutableSharedFlow<ApiResponse<NotificationResponse>>()
    val notificationList: SharedFlow<ApiResponse<NotificationResponse>> = _notificationList
    /**
     * The page number is forwarded to the repository, and each page arrives as a separate emission
     * on notificationList.
     */
    fun getNotificationList(page:Int) {
        viewModelScope.launch {
            _notificationList.emit(repository.getNotificationList(page))
        }
    }

    val _faqList = MutableSharedFlow<ApiResponse<FAQResponse>>()
    val faqList: SharedFlow<ApiResponse<FAQResponse>> = _faqList
    /**
     * Loads one page of FAQ entries into faqList.
     */
    fun getFAQList(page:Int) {
        viewModelScope.launch {
            _faqList.emit(repository.getFaqList(page))
        }
    }



    val _itembuyerList = MutableSharedFlow<ApiResponse<SoldOutUserListRes>>()
    val itembuyerList: SharedFlow<ApiResponse<SoldOutUserListRes>> = _itembuyerList
    /**
     * Fetches the buyer list for item_id and emits it on itembuyerList.
     */
    fun itembuyingList(item_id:Int) {
        viewModelScope.launch {
            _itembuyerList.emit(repository.getItemBuyingList(item_id))
        }
    }
    val _createNewPostFlow = MutableSharedFlow<ApiResponse<ItemUpdateResponse>>()
    val createNewPostFlow: SharedFlow<ApiResponse<ItemUpdateResponse>> = _createNewPostFlow


    /**
     * Sends the main image data, the JSON form fields, the addresses and the custom field file
     * lists to createNewPost, and isCreatePost is passed along unchanged.
     */
    fun createPostNew(
        context: Context,
        fileMainImage: AddPostIntentItems,
        objectPassed: JSONObject?,
        setAddresses: List<Address>,
        customFilesList: HashMap<String, ArrayList<String>>,
        isCreatePost: Boolean
    ) {
        // objectPassed is nullable but is dereferenced with !! inside the coroutine, so callers
        // must pass a non-null object; a null throws there and nothing is emitted.
        viewModelScope.launch {
            _createNewPostFlow.emit(
                repository.createNewPost(
                    context, fileMainImage, objectPassed!!,
                    setAddresses, customFilesList, isCreatePost
                )
            )
        }
    }

    val _makeItemFeatured = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val makeItemFeatured: SharedFlow<ApiResponse<CommonSuccess>> = _makeItemFeatured
    fun makeItemFeaturedFun(itemId: Int) {
        viewModelScope.launch {
            // Here makeItemFeatured(itemId) builds the imported request object; the property of
            // the same name is a SharedFlow and cannot be called.
            _makeItemFeatured.emit(repository.featureItem(makeItemFeatured(itemId)))
        }
    }

    val _addReport = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val addReport: SharedFlow<ApiResponse<CommonSuccess>> = _addReport
    /**
     * AddReportRequest takes the reason id first, so AddReport(itemId = 5, reasonId = 2) builds
     * AddReportRequest(2, 5).
     */
    fun AddReport(itemId: Int, reasonId: Int) {
        viewModelScope.launch {
            _addReport.emit(repository.addReport(AddReportRequest(reasonId, itemId)))
        }
    }

    val _unblock = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val unblock: SharedFlow<ApiResponse<CommonSuccess>> = _unblock
    /**
     * The user id is wrapped as blocked_user_id, and the result is emitted on unblock.
     */
    fun UnblockUser(userid: Int) {
        viewModelScope.launch {
            _unblock.emit(repository.unblockUser(UnblockRequest(blocked_user_id = userid)))
        }
    }


    val _deleteitem = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val deleteitem: SharedFlow<ApiResponse<CommonSuccess>> = _deleteitem
    /**
     * Wraps the id in deleteitemRequest and publishes the result on deleteitem.
     */
    fun DeleteItem(id: Int) {
        viewModelScope.launch {
            _deleteitem.emit(repository.deleteItem(deleteitemRequest(id = id)))
        }
    }

    /**
     * The property and the function are both named RenewItem; Kotlin allows this because the call
     * syntax picks the function.
     */
    val _RenewItem = MutableSharedFlow<ApiResponse<RenewResoponse>>()
    val RenewItem: SharedFlow<ApiResponse<RenewResoponse>> = _RenewItem
    fun RenewItem(id: Int) {
        viewModelScope.launch {
            _RenewItem.emit(repository.renewItem(RenewRequest(item_id = id)))
        }
    }

    val _PostdraftItem = MutableSharedFlow<ApiResponse<RenewResoponse>>()
    val PostdraftItem: SharedFlow<ApiResponse<RenewResoponse>> = _PostdraftItem
    /**
     * Same pattern as RenewItem, but it sends a PostDraftRequest and emits on its own flow with
     * the same response type.
     */
    fun PostdraftItem(id: Int) {
        viewModelScope.launch {
            _PostdraftItem.emit(repository.postDraftItem(PostDraftRequest(id = id)))
        }
    }

    val _updateitem = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val updateitem: SharedFlow<ApiResponse<CommonSuccess>> = _updateitem
    /**
     * The caller builds the UpdateItemRequest, and it is passed through untouched.
     */
    fun UpdateItemstatus(request: UpdateItemRequest) {
        viewModelScope.launch {
            _updateitem.emit(repository.updateItemStatus(request))
        }
    }


    val _verificationCustomFields = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val verificationCustomFields: SharedFlow<ApiResponse<CommonSuccess>> = _verificationCustomFields
    /**
     * The context, the serialized fields string and the custom file lists go to
     * sendVerificationCode, and the result is published on verificationCustomFields.
     */
    fun sendVerificationRequest(context: Context, objectsCall:String,customFilesList: HashMap<String, ArrayList<String>>){
        viewModelScope.launch {
            _verificationCustomFields.emit(repository.sendVerificationCode(context, objectsCall, customFilesList))
        }
    }


    val _verificationRequest = MutableSharedFlow<ApiResponse<VerificationResponse>>()
    val verificationRequest: SharedFlow<ApiResponse<VerificationResponse>> = _verificationRequest
    /**
     * The function shares its name with the verificationRequest flow; the call runs
     * callVerificationRequest with no arguments.
     */
    fun verificationRequest(context: Context){
        viewModelScope.launch {
            _verificationRequest.emit(repository.callVerificationRequest())
        }
    }


    val _tips = MutableSharedFlow<ApiResponse<TipsResponse>>()
    val tips: SharedFlow<ApiResponse<TipsResponse>> = _tips
    /**
     * Loads tips into the tips flow.
     */
    fun gettips(){
        viewModelScope.launch {
            _tips.emit(repository.getTips())
        }
    }

    val _reportReason = MutableSharedFlow<ApiResponse<ReportReasonsResponse>>()
    val reportReason: SharedFlow<ApiResponse<ReportReasonsResponse>> = _reportReason
    /**
     * Report reasons and blocked users are each fetched with no arguments, and each call emits a
     * fresh response on its own flow.
     */
    fun getReportReasons(context: Context){
        viewModelScope.launch {
            _reportReason.emit(repository.getReportReasons())
        }
    }


    val _blockedUsers = MutableSharedFlow<ApiResponse<BlockListResponse>>()
    val blockedUsers: SharedFlow<ApiResponse<BlockListResponse>> = _blockedUsers
    fun getBlockedUsers(context: Context){
        viewModelScope.launch {
            _blockedUsers.emit(repository.getBlockedUsers())
        }
    }


    val _itemSubCatShareFlow = MutableSharedFlow<ApiResponse<Subcategory>>()
    val itemSubCatShareFlow: SharedFlow<ApiResponse<Subcategory>> = _itemSubCatShareFlow

    val _callInApp = MutableSharedFlow<ApiResponse<ResponseBody>>()
    val callInApp: SharedFlow<ApiResponse<ResponseBody>> = _callInApp
    /**
     * Order id, method, package id, category id and city are forwarded in that order, and
     * collectors receive the raw OkHttp ResponseBody, which they must read and close themselves.
     */
    fun callInAppAPI(context: Context,orderId:String,method:String,
                     packid:Int,
                     categoryId:Int,city:String):Unit{
        viewModelScope.launch {
            _callInApp.emit(repository.callInApp(orderId,method,packid,categoryId,city))
        }
    }


    val _manageLike = MutableSharedFlow<ApiResponse<FollowerFollowingRes>>()
    val manageLike: SharedFlow<ApiResponse<FollowerFollowingRes>> = _manageLike
    /**
     * The item id goes to manageFavourite, and the response is published on manageLike.
     */
    fun getMANAGEFAVOURITE(itemId: Int) {
        viewModelScope.launch {
            _manageLike.emit(repository.manageFavourite(itemId))
        }
    }


    val _manageHitCount = MutableSharedFlow<ApiResponse<CommonSuccess>>()
    val manageHitCount: SharedFlow<ApiResponse<CommonSuccess>> = _manageHitCount
    /**
     * Calls repository.likeItem with the item id, and its CommonSuccess result is emitted on
     * manageHitCount.
     */
    fun setHitTotalCount(itemId: Int) {
        viewModelScope.launch {
            _manageHitCount.emit(repository.likeItem(itemId))
        }
    }




    val _followfollower = MutableSharedFlow<ApiResponse<FollowerFollowingRes>>()
    val followfollower: SharedFlow<ApiResponse<FollowerFollowingRes>> = _followfollower
    /**
     * The flag and follower id are forwarded unchanged, so the meaning of the flag values is
     * decided by the repository.
     */
    fun getFOLLOWUNFOLLOW(flag: Int, followerId: Int) {
        viewModelScope.launch {
            _followfollower.emit(repository.followUnfollow(flag, followerId))
        }
    }



    /**
     * Pages of 15 blog posts start from a null key, so the paging source chooses its first page.
     * cachedIn keeps the loaded pages in viewModelScope, so a screen that collects again, for
     * example after rotation, gets them without reloading. The factory builds a new source after
     * each invalidation.
     */
    val blogingItem = Pager(
        config = PagingConfig(pageSize = 15),
        initialKey = null,
        pagingSourceFactory = { BlogingPagingSource(repository.getApi()!!) }
    ).flow.cachedIn(viewModelScope)

    /**
     * It starts as an empty map, so verticalItems begins paging with no filters as soon as it is
     * collected. StateFlow skips values equal to the current one, so setting an equal map, or the
     * same instance after changing it in place, starts no new pager.
     */
    private val _params = MutableStateFlow<HashMap<String, Any>>(HashMap())

    /**
     * Replacing the value makes flatMapLatest drop the current pager and start one with the new
     * map.
     */
    fun updateParams(newParams: HashMap<String, Any>) {
        _params.value = newParams
    }

    // A new pager is started each time the query parameters change.
    val verticalItems: Flow<PagingData<SectionData>> = _params.flatMapLatest { params ->
        Pager(
            config = PagingConfig(pageSize = 16),
            pagingSourceFactory = { ItemListingPaging(repository.getApi()!!, params) }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * Each call creates its own pager and caches it in viewModelScope until the view model is
     * cleared, so two calls give two streams that load the same pages separately.
     */
    fun getVerticalItems(itemsDataRequest: HashMap<String, Any>): Flow<PagingData<SectionData>> {
        return Pager(
            config = PagingConfig(pageSize = 16),
            pagingSourceFactory = { ItemListingPaging(repository.getApi()!!, itemsDataRequest) }
        ).flow.cachedIn(viewModelScope)
    }
    /**
     * Pages of 15 favourites use the same caching as blogingItem, and a new FavouritePagingSource
     * is built after each invalidation.
     */
    val userfavItems = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = { FavouritePagingSource(repository.getApi()!!) }
    ).flow.cachedIn(viewModelScope)
}
