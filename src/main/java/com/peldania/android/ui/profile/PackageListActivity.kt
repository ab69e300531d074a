/*
 * Shows the purchasable packages for one category and location, and runs their payment through one
 * of two paths chosen by the server's payment settings. onCreate requests the package list, the
 * package banner and the payment settings. It then collects the view model's flows in
 * ObserverAPIS, which route each result to the UI or to the next payment step. A tap on a package
 * opens the plan sheet, then the pay sheet, then a server payment intent. When payment_method_type
 * is 1, Google Play Billing runs the in-app purchase and the server is told of it. Otherwise the
 * checkout SDK opens its page, and its activity result triggers an order update. The shared state
 * that carries a purchase across these async callbacks is selectedPlan, OrderId,
 * productDetailsInapp and dataViewModel.lastToken.
 */
package com.peldania.android.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.PendingPurchasesParams
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityPackageListBinding
import com.peldania.android.domain.model.InAppRestoreModel
import com.peldania.android.domain.model.OrderUpdateResponse
import com.peldania.android.domain.model.PackageBannerResponse
import com.peldania.android.domain.model.PackageList
import com.peldania.android.domain.model.PackageListResponse
import com.peldania.android.domain.model.PaymentInitResponse
import com.peldania.android.domain.model.PaymentSettingData
import com.peldania.android.domain.model.PaymentSettingResponse
import com.peldania.android.domain.model.SliderBannerResponse
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.adapter.PackageBannerAdapter
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.BannerAdapter
import com.peldania.android.ui.profile.adapter.PackageAdapter
import com.peldania.android.ui.profile.adapter.PlansAdapter
import com.peldania.android.utils.CustomMessageDialog
import com.peldania.android.utils.Global
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.valdano.intent.sdk.api.init
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.startCheckoutPage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody
import org.json.JSONObject

@AndroidEntryPoint
class PackageListActivity : Hilt_PackageListActivity() {

    private lateinit var binding: ActivityPackageListBinding
    private lateinit var dataViewModel: ItemDataViewModel
    /**
     * Location and category filters come from the launching intent and are sent both to the
     * package query and to the payment and in-app API calls.
     */
    var catId: Int = 0
    var catName = ""
    var city = ""
    var state = ""
    var country = ""
    /**
     * Each element holds the plans of one package; PackageAdapter's click position indexes into
     * this list to choose which plans the plan sheet shows.
     */
    var dataList: ArrayList<List<PackageList>>? = arrayListOf()

    private var billingClient: BillingClient? = null
    var bottomSheet: BottomSheetDialog? = null
    var paybottomSheet: BottomSheetDialog? = null
    /**
     * Plan picked in the plan sheet; later read by the payment-intent handler for its product id
     * and by handlePurchase for its id, so it must be set before payment starts.
     */
    var selectedPlan: PackageList? = null

    /**
     * Kept from the payment-settings response so the payment-intent handler can tell whether
     * Google Play Billing or the checkout SDK should take the order.
     */
    var paymentSettingData: PaymentSettingData? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Payment intent id from the server, stored so the checkout result callback can ask for the
     * update of that same order.
     */
    var OrderId: String = ""
    var isGotoHome: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        catId = intent.getIntExtra("catId", 0)
        // A missing catName extra becomes the text "null", because toString is called on the
        // nullable result.
        catName = intent.getStringExtra("catName").toString()
        if (intent.hasExtra("city")) {
            city = intent.getStringExtra("city").toString()
        }
        if (intent.hasExtra("state")) {
            state = intent.getStringExtra("state").toString()
        }
        if (intent.hasExtra("country")) {
            country = intent.getStringExtra("country").toString()
        }
        // When true, leaving this screen, by the back button or by system back, opens HomeScreen
        // with intetype=reloadUI instead of only finishing.
        isGotoHome = intent.getBooleanExtra("isGotoHome",false)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started. Any result, cancelled or not, shows the loading dialog and asks the server
        // for the order's status by OrderId.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            Global.showLoadingDialog(this@PackageListActivity)
            dataViewModel.getorderUpdate(OrderId)
        }

        binding.catname.setText("Category : " + catName)
        binding.location.setText("Location: " + city + " , " + state)
        // dataViewModel is only read later, when the launcher callback fires, so creating it after
        // the launcher is registered still works.
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class.java)
        requestAPI(catId, city, state, country)
        binding.back.setOnClickListener { _: View? ->
            if (isGotoHome) {
                startActivity(Intent(this@PackageListActivity, HomeScreen::class.java).putExtra("intetype", "reloadUI"))
                finish()
            } else {
                finish()
            }
        }
        // Observers attach once here, and each one is bound to lifecycleScope, so it stops when
        // the activity is destroyed.
        ObserverAPIS()
        // Registered with this activity as lifecycle owner, so system back goes through the same
        // isGotoHome logic as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isGotoHome){
                startActivity(Intent(this@PackageListActivity, HomeScreen::class.java).putExtra("intetype","reloadUI"))
                finish()
            }else{
          finish()
            }
        }
    }

    private fun ObserverAPIS() {
        dataViewModel.itemBannerShareFlow.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    showBanner(result.data)
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)


        // Payment settings decide the payment path: type 1 builds the Play billing client; any
        // other type initializes the checkout SDK. The choice is kept in paymentSettingData for
        // the payment-intent step.
        dataViewModel.paymentSetting.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {

                    if (!result.data.error && result.data.code == 200) {
                        paymentSettingData = result.data.data
                        if (result.data.data.payment_method_type == 1) {
                            intBillingClient()
                        } else {
                            initializePhonepe(result)
                        }
                    } else {
                        Global.loadingDialog
                        Global.showToast(this, result.data.message)
                    }
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Only a successful response with a non-null, non-empty data list and error false with
        // code 200 fills the package list; every other case shows the server message as a toast.
        dataViewModel.packageList.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    if (result.data.data!=null && result.data.data.size>0){

                        if (!result.data.error && result.data.code == 200) {
                            setpackage(result.data)
                        } else {
                            Global.loadingDialog
                            Global.showToast(this, result.data.message)
                        }
                    }else{
                        Global.loadingDialog
                        Global.showToast(this, result.data.message)
                    }
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // A successful intent stores its id in OrderId. Under Play billing, it queries the
        // selected plan's ios_product_id as the Play product, but only if that id is non-empty.
        // Under the checkout SDK, it opens the checkout page with the gateway token and order id,
        // returning through activityResultLauncher.
        dataViewModel.paymentIntend.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    if (!result.data.error && result.data.code == 200) {
                        OrderId = result.data.data.payment_intent.id
                        if (paymentSettingData != null && paymentSettingData!!.payment_method_type == 1) {
                            if (selectedPlan!!.ios_product_id != null && selectedPlan!!.ios_product_id.length != 0) {
                                GetSingleInAppDetail(
                                    selectedPlan!!.ios_product_id, result.data.data.payment_intent.payment_gateway_response.orderId
                                )
                            }
                        } else {
                            try {
                                startCheckoutPage(
                                    this,
                                    result.data.data.payment_intent.payment_gateway_response.token,
                                    result.data.data.payment_intent.payment_gateway_response.orderId,
                                    activityResultLauncher!!
                                )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        Global.loadingDialog
                        Global.showToast(this, result.data.message)
                    }
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Result of the order-status request started by the checkout callback. Success, error and
        // any other state all dismiss the loading dialog; only error false with code 200 moves on
        // to HomeScreen and closes this screen.
        dataViewModel.orderUpdate.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {  Global.dismissLoadingDialog()
                    if (!result.data.error && result.data.code == 200) {

                        startActivity(Intent(this,
                            HomeScreen::class.java
                        ))
                        finish()
                        Global.showToast(this, result.data.message)
                    } else {
                        Global.showToast(this, result.data.message)
                    }
                }
                is ApiResponse.Error -> {Global.dismissLoadingDialog()
                    Global.showToast(this, result.message)
                }
                else -> {
                    Global.dismissLoadingDialog()
                }
            }
        }.launchIn(lifecycleScope)
        dataViewModel.bannerpackageList.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    if (!result.data.error && result.data.code == 200) {
                        setbanner(result.data)
                    }
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Server answer to callInAppAPI after a Play purchase. Any Success, whatever its body,
        // goes on to consume the purchase and show the success dialog.
        dataViewModel.callInApp.onEach { result ->
            when (result) {
                is ApiResponse.Success -> {
                    callBackInapp(result.data)
                }
                is ApiResponse.Error -> {
                    Global.loadingDialog
                    Global.showToast(this, result.message)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Closes both sheets, then consumes the Play purchase whose token handlePurchase stored in
     * lastToken. A null token is passed on as an empty string.
     */
    private fun callBackInapp(data: ResponseBody?) {
        Global.dismissLoadingDialog()
        paybottomSheet?.dismiss()
        bottomSheet?.dismiss()
        setProdictConsume(dataViewModel.lastToken ?: "")
        InAppSuccess()
    }

    private fun initializePhonepe(result: ApiResponse.Success<PaymentSettingResponse>) {
        // Only the exact string "SANDBOX" selects the sandbox environment; any other value, null
        // included, selects RELEASE.
        val environment = if (result.data.data.environment == "SANDBOX") {
            PhonePeEnvironment.SANDBOX
        } else {
            PhonePeEnvironment.RELEASE
        }

        // The current user's id is passed as the flow id; init returns false when the SDK could
        // not be set up.
        val init = init(
            this, // context
            result.data.data.PhonePe.merchent_id, // merchant id
            Global.loadUserData().id.toString(), // flow id
            environment, // PhonePe environment
            true,
            null
        )

        if (init) {
            // move ahead
        } else {
            // show error to user and don't move ahead
            Global.showToast(this, "Initiation Failed")
        }
    }

    //start google billing
    private fun intBillingClient() {
        val context = applicationContext
        if (context != null) {
            // Pending purchases are enabled for one-time products. Every purchase update goes
            // through onPurchasesUpdated, and the connection is opened right after the client is
            // built.
            val builder = BillingClient.newBuilder(context)
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            builder.setListener(PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->
                onPurchasesUpdated(billingResult, list)
            })
            billingClient = builder.build()
        } else {
            billingClient = null
        }
        establishConnection()
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        try {
            // Only an OK result with a non-null list is processed; a generic ERROR shows a wait
            // toast, and every other response code is ignored.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    // purchaseState 4 marks a pending purchase
                    if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) != 4) {
                        handlePurchase(purchase)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                Toast.makeText(this, "Please Wait", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The heading and the pay label both show the plan's final_price; the pay button starts the
     * server payment intent for this plan.
     */
    private fun payBottomsheet(dataList: PackageList) {
        paybottomSheet = BottomSheetDialog(this@PackageListActivity, R.style.CustomBottomSheetDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_pay, null)
        paybottomSheet!!.setContentView(dialogView)
        val headingtxt = dialogView.findViewById<TextView>(R.id.headingtxt)
        val discountprice = dialogView.findViewById<TextView>(R.id.discountprice)
        val payBtn = dialogView.findViewById<LinearLayout>(R.id.payBtn)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close)
        headingtxt.text = "Total ₹" + dataList.final_price
        discountprice.text = "Pay ₹" + dataList.final_price
        payBtn.setOnClickListener { view -> onPayButtonClicked(dataList, view) }
        closeBtn.setOnClickListener { view -> onPayCloseClicked(view) }
        paybottomSheet!!.show()

    }

    /**
     * Both sheets are dismissed before the intent request. The pay sheet only opens from the plan
     * sheet, so bottomSheet is set by then.
     */
    fun onPayButtonClicked(dataList: PackageList, view: View?) {
        bottomSheet!!.dismiss()
        paybottomSheet!!.dismiss()
        dataViewModel.getPaymentIntent(dataList.id.toString(), city, catId)

    }

    private fun onPayCloseClicked(view: View?) {
        paybottomSheet!!.dismiss()
    }

    /**
     * b must be non-empty, because the heading and title are read from its first plan. Tapping row
     * 2 of a three-plan list sets selectedPlan to b[2] and opens the pay sheet for it.
     */
    private fun planListBottomsheet(b: List<PackageList>) {
        bottomSheet = BottomSheetDialog(this@PackageListActivity, R.style.CustomBottomSheetDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_plan_list, null)
        bottomSheet!!.setContentView(dialogView)
        val planAdapterView = dialogView.findViewById<RecyclerView>(R.id.plansRecyclerview)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close)
        val headingtxt = dialogView.findViewById<TextView>(R.id.heading)
        val title = dialogView.findViewById<TextView>(R.id.title)
        headingtxt.text = b[0].name
        title.text = b[0].title
        closeBtn.setOnClickListener { view -> onPlanListCloseClicked(view) }

        val adapter = PlansAdapter(this, b) { position ->
            selectedPlan = b[position]
            if (selectedPlan != null) {
                selectedPlan!!.ios_product_id
            }
            payBottomsheet(b[position])
        }
        planAdapterView.adapter = adapter
        adapter.notifyDataSetChanged()
        bottomSheet!!.show()
    }

    private fun onPlanListCloseClicked(view: View?) {
        bottomSheet!!.dismiss()
    }

    /**
     * Three independent requests; their results come back through the flows collected in
     * ObserverAPIS.
     */
    private fun requestAPI(catId: Int, city: String, state: String, country: String) {
        dataViewModel.getPackageAPI(catId, city, state, country)
        dataViewModel.getBannerPackageAPI()
        dataViewModel.getPaymentAPI()
    }

    /**
     * For each returned purchase, the groups in dataList are scanned for one whose first plan's
     * ios_product_id equals the purchase's productId. On the first match, handlePurchaseRestore
     * runs for every purchase in the list, and the scan of groups stops.
     */
    private fun onRestorePurchasesResult(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.size > 0) {
            for (j in purchases.indices) {
                for (i in dataList!!.indices) {
                    // The text of the original JSON of purchases[j] is parsed as JSON into InAppRestoreModel.
                    val inAppRestoreModel = GsonBuilder().create()
                        .fromJson(
                            purchases[j].originalJson,
                            InAppRestoreModel::class.java
                        )
                    if (dataList!![i][0].ios_product_id == inAppRestoreModel.productId) {
                        for (purchase in purchases) {
                            handlePurchaseRestore(purchase, inAppRestoreModel.productId!!)
                        }
                        break
                    }
                }
            }
        }
    }

    private fun setbanner(data: PackageBannerResponse) {
        val homeBannerSection = PackageBannerAdapter(
            this,
            data.data
        )
        binding.viewPagerBanner.setAdapter(homeBannerSection)
    }

    private fun setpackage(data: PackageListResponse) {
        // Each response's groups are appended to dataList, and the adapter is built over the same
        // response data. restorePurchases then runs, which does nothing while billingClient is
        // still null.
        if (dataList!=null)  dataList!!.addAll(data.data!!)
        val useradpater = PackageAdapter(
            this,
            data.data!!
        ) { position: Int ->
            planListBottomsheet(dataList!![position])
        }
        binding.packageRecyclerview.setAdapter(useradpater)
        useradpater.notifyDataSetChanged()
        restorePurchases()
    }

    private fun showBanner(data: SliderBannerResponse) {
        val adapter = BannerAdapter(this, data.data)
        binding.viewPagerBanner.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        val billingClient = this.billingClient
        billingClient?.endConnection()
    }

    fun restorePurchases() {
        // Asks Play for the user's owned one-time ("inapp") purchases. Nothing happens unless
        // payment settings chose Play billing and built the client.
        billingClient?.let { billingClient ->
            val paramBuilder = QueryPurchasesParams.newBuilder()
            paramBuilder.setProductType("inapp")
            val queryPurchaseHistoryParams = paramBuilder
            billingClient.queryPurchasesAsync(queryPurchaseHistoryParams.build()) { billingResult1: BillingResult, list: List<Purchase> ->
                onRestorePurchasesResult(billingResult1, list)
            }
        }
    }


    fun setProdictConsume(token: String) {
        // Consumption is posted to the UI thread, so it can be started from any thread.
        runOnUiThread {

            consumePurchase(token)
        }
    }

    /**
     * Consuming lets the same one-time product be bought again. lastToken is cleared as soon as
     * the request is sent, without waiting for onConsumeResult.
     */
    private fun consumePurchase(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
        consumeParams.setPurchaseToken(purchaseToken)
        billingClient!!.consumeAsync(consumeParams.build()) { billingResult: BillingResult, s: String ->
            onConsumeResult(
                billingResult,
                s
            )
        }
        dataViewModel.lastToken = ""

    }

    private fun onConsumeResult(billingResult: BillingResult, s: String) {
    }

    /**
     * Builds a one-product INAPP details query; the result, with the gateway order id carried
     * along, goes to onSingleInAppDetailResult.
     */
    fun GetSingleInAppDetail(productId: String, orderId: String) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        val productBuilder = QueryProductDetailsParams.Product.newBuilder()
        productBuilder.setProductId(productId)
        productBuilder.setProductType(BillingClient.ProductType.INAPP)
        productList.add(productBuilder.build())
        val builder = QueryProductDetailsParams.newBuilder()
        builder.setProductList(productList)
        billingClient!!.queryProductDetailsAsync(builder.build()) { billingResult: BillingResult, list: List<ProductDetails> ->
            onSingleInAppDetailResult(orderId, billingResult, list)
        }
    }

    private fun onSingleInAppDetailResult(
        orderId: String,
        billingResult: BillingResult,
        list: List<ProductDetails>
    ) {
        // The toast is posted to the UI thread, since this is a billing callback; an unavailable
        // service ends the purchase attempt here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) { // Show user-friendly message here
            runOnUiThread { showBillingUnavailableToast() }
            return
        }
        try {
            // Only the first returned product is bought. An empty result reconnects the billing
            // client instead of launching a purchase.
            if (list.size > 0) {
                LaunchPurchaseFlow(list[0], orderId)
            } else {
                establishConnection()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showBillingUnavailableToast() {
        val context: Context = applicationContext
        val text = "Billing services not found. Please check your device gmail-Id"
        val duration = Toast.LENGTH_LONG
        val toast = Toast.makeText(context, text, duration)
        toast.show()
    }

    var productDetailsInapp: ProductDetails? = null
    fun InAppSuccess() {
        val parmsList: List<String> =
            listOf(resources.getString(R.string.packagepurchasesuccess))
        CustomMessageDialog(
            this,
            2, R.drawable.logout_illustrator,
            resources.getString(R.string.paymentSucees),
            parmsList,
            resources.getString(R.string.packagepurchasesuccess), true,
            onConfirm = { finish() },
            onCancel = {}
        ).dialog.show()
    }

    /**
     * Stores the product details so handlePurchase accepts the resulting purchase. It then
     * launches Play's purchase screen for this single product, with the gateway order id set as
     * the purchase's account id.
     */
    fun LaunchPurchaseFlow(productDetails: ProductDetails?, orderId: String) {
        productDetailsInapp = productDetails!!

        val productDetailsParamsList: MutableList<ProductDetailsParams> = ArrayList()
        val productDetailsParams1Builder = ProductDetailsParams.newBuilder()
        // A one-time (INAPP) product needs no offer token and no subscription update params.
        productDetailsParams1Builder.setProductDetails(productDetails)
        productDetailsParamsList.add(productDetailsParams1Builder.build())
        val paramsBuilder = BillingFlowParams.newBuilder()
        paramsBuilder.setObfuscatedAccountId(orderId)
        paramsBuilder.setProductDetailsParamsList(ArrayList(productDetailsParamsList))
        billingClient!!.launchBillingFlow(this, paramsBuilder.build())
    }

    /**
     * After an OK setup, GetListsInAppDetail runs. On a disconnect, this method calls itself, so
     * every drop starts a new connection attempt.
     */
    fun establishConnection() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) { // The BillingClient is ready.
                    GetListsInAppDetail()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnect right away
                establishConnection()
            }
        })
    }

    fun GetListsInAppDetail() {}
    fun handlePurchase(purchase: Purchase) {
        // A purchase reaches the server only when purchase.orderId is non-empty and
        // productDetailsInapp was set by LaunchPurchaseFlow in this activity.
        if (!purchase.orderId.isNullOrEmpty() && productDetailsInapp != null) {
            Global.showLoadingDialog(this)
            val jsonObject = JSONObject(purchase.originalJson)
            // The token is read from the "token" key, falling back to "purchaseToken", and is kept
            // for callBackInapp to consume once the server confirms the purchase.
            dataViewModel.lastToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"))
            val subid: String = purchase.orderId!!
            // The Play orderId is sent as the subscription id with gateway "google", the selected
            // plan's id, the category and the city.
            dataViewModel.callInAppAPI(this, subid, "google", selectedPlan!!.id, catId, city)
        }
    }

    /**
     * Restored purchases skip the productDetailsInapp check, and the product id string is parsed
     * as an integer for the plan id sent to the server. A productId of "12", for example, is sent
     * as 12.
     */
    fun handlePurchaseRestore(purchase: Purchase, productId: String) {
        if (!purchase.orderId.isNullOrEmpty()) {
            val jsonObject = JSONObject(purchase.originalJson)
            dataViewModel.lastToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"))
            val subid: String = purchase.orderId!!
            dataViewModel.callInAppAPI(this, subid, "google", Integer.parseInt(productId), catId, city)
        }
    }
}
