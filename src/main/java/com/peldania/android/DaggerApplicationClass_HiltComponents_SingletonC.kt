/*
 * Builds the application's dependency graph: a root component that creates the REST API client,
 * with nested components for the retained activity scope, activities, fragments, views, services
 * and view models. Each nested component is made by a builder that holds references to its parent
 * components and any Android object it needs. Control flows downward: builder() yields a Builder
 * whose build() creates SingletonCImpl, which hands itself to ActivityRetainedCBuilder and
 * ServiceCBuilder; the retained component hands itself and the root to ActivityCBuilder, and so on
 * down to views. Besides the retained lifecycle, cached through DoubleCheck, the objects it makes
 * are three view models, each built on demand by ViewModelCImpl.SwitchingProvider around a
 * repository that wraps a fresh ApiInterface from SingletonCImpl.apiInterface(). Every inject
 * method has an empty body, so none of the listed activities or fragments receives a field from
 * this graph.
 */
package com.peldania.android

import android.app.Activity
import android.app.Service
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.peldania.android.data.remote.ApiInterface
import com.peldania.android.data.repository.AuthRepository
import com.peldania.android.data.repository.DataRepository
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.domain.viewmodel.AuthViewModel_HiltModules_KeyModule_ProvideFactory
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel_HiltModules_KeyModule_ProvideFactory
import com.peldania.android.domain.viewmodel.MyAdsDataViewModel
import com.peldania.android.domain.viewmodel.MyAdsDataViewModel_HiltModules_KeyModule_ProvideFactory
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.ads.MarkSoldOut
import com.peldania.android.ui.auth.LoginScreen
import com.peldania.android.ui.auth.OtpScreen
import com.peldania.android.ui.auth.SignupScreen
import com.peldania.android.ui.auth.SplashScreen
import com.peldania.android.ui.auth.UpdateProfile
import com.peldania.android.ui.auth.UserVerificationActivity
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.AddPostActivity
import com.peldania.android.ui.home.FilterActivity
import com.peldania.android.ui.home.HomeFragment
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.MyAdsFragment
import com.peldania.android.ui.home.ProfileFragment
import com.peldania.android.ui.home.activity.BlockUserActivity
import com.peldania.android.ui.home.activity.CategoryListActivity
import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity
import com.peldania.android.ui.home.activity.SeeAllActivity
import com.peldania.android.ui.home.activity.SubCategoriesActivity
import com.peldania.android.ui.location.CityActivity
import com.peldania.android.ui.location.CountryList
import com.peldania.android.ui.location.LocationSelectionActivity
import com.peldania.android.ui.location.StateActivity
import com.peldania.android.ui.profile.BlogsActivity
import com.peldania.android.ui.profile.CategoryListVerticle
import com.peldania.android.ui.profile.ContactUsActivity
import com.peldania.android.ui.profile.FaqActivity
import com.peldania.android.ui.profile.FavoriteActivity
import com.peldania.android.ui.profile.HtmlContentActivity
import com.peldania.android.ui.profile.MyBoostAds
import com.peldania.android.ui.profile.NotificationActivity
import com.peldania.android.ui.profile.PackageListActivity
import com.peldania.android.ui.profile.TransactionHistory
import com.peldania.android.ui.seller.FollowerListActivity
import com.peldania.android.ui.seller.SellerProfile
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Serves only as a namespace plus the static builder() entry point; no code here creates an
 * instance of the outer class itself.
 */
@DaggerGenerated
class DaggerApplicationClass_HiltComponents_SingletonC {
  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  /**
   * The application context module is accepted for Hilt's generated call; no binding here reads
   * it.
   */
  class Builder {
    /**
     * Checks the argument for null, which throws NullPointerException, and returns this same
     * Builder so calls can be chained before build(); the module is not stored.
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    /**
     * Each call returns a new, independent SingletonCImpl, so calling build() twice yields two
     * graphs that share nothing.
     */
    fun build(): ApplicationClass_HiltComponents.SingletonC = SingletonCImpl()
  }

  /**
   * Root of the graph: it creates the network stack on request and is passed, as singletonCImpl,
   * into every child builder and component so they can reach apiInterface().
   */
  class SingletonCImpl : ApplicationClass_HiltComponents.SingletonC() {
    /**
     * Self-reference handed to child builders so they receive the root under the same name they
     * use for it.
     */
    private val singletonCImpl = this

    /**
     * Empty body: no field of ApplicationClass is set from this graph.
     */
    override fun injectApplicationClass(applicationClass: ApplicationClass) {
    }

    /**
     * Returns an empty set, so no binding in this graph contributes a value for this flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Each call makes a new builder, and each retained component it builds gets its own cached
     * lifecycle.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * The returned builder needs service() called before build(), or build() throws.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    /**
     * Builds a new Retrofit on every call and caches nothing, so each apiInterface() call also
     * creates a new OkHttpClient from createHttpClient().
     */
    private fun retrofit(): Retrofit {
      // The logging client is built, but Retrofit uses the shared client builder instead.
      okHttpClient()
      // Retrofit rejects a base URL whose path does not end in "/". Relative endpoint paths
      // resolve against this /api/ prefix. The system property "peldania.api.url" points it, like
      // ApiClient, at another host.
      val builder = Retrofit.Builder().baseUrl(System.getProperty("peldania.api.url") ?: "https://api.shop.example/api/")
      // The fully qualified name is needed because the simple name Retrofit here means
      // retrofit2.Retrofit. The `!!` throws NullPointerException if createHttpClient() returns
      // null.
      val clientBuilder = com.peldania.android.data.remote.Retrofit.createHttpClient()!!
      // GsonConverterFactory maps JSON bodies to and from the types ApiInterface declares.
      // baseUrl(String) above throws IllegalArgumentException when the system property holds a
      // string that is not an HTTP or HTTPS URL, so a bad override fails here in retrofit() rather
      // than at the first request.
      return builder.client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create()).build()
    }

    /**
     * Each call builds a fresh client with its own logging interceptor.
     */
    private fun okHttpClient(): OkHttpClient {
      val interceptor = HttpLoggingInterceptor()
      // BODY level logs the request line, headers and full bodies of both the request and the
      // response.
      interceptor.level = HttpLoggingInterceptor.Level.BODY
      val builder = OkHttpClient.Builder()
      // interceptors() returns the builder's mutable list of application interceptors, so adding
      // to it registers the logger for every call made through the built client.
      builder.interceptors().add(interceptor)
      return builder.build()
    }

    /**
     * Internal rather than private so ViewModelCImpl's repository factories can call it. create()
     * returns a proxy that turns each ApiInterface call into an HTTP request against the base URL.
     */
    internal fun apiInterface(): ApiInterface {
      return retrofit().create(ApiInterface::class.java)
    }
  }

  /**
   * Each build() creates a new retained component linked to the same root.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : ApplicationClass_HiltComponents.ActivityRetainedC.Builder {
    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
  }

  /**
   * Scope that outlives configuration changes of an activity; it owns the cached lifecycle and is
   * passed to ActivityCBuilder and, through it, to ViewModelCBuilder.
   */
  class ActivityRetainedCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
  ) : ApplicationClass_HiltComponents.ActivityRetainedC() {
    /**
     * lateinit because initialize(), run from init, assigns it; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    private val activityRetainedCImpl = this

    /**
     * Kotlin runs property initializers and init blocks in textual order, so activityRetainedCImpl
     * is already set when initialize() runs.
     */
    init {
      initialize()
    }

    private fun initialize() {
      // DoubleCheck.provider caches the first value from get() and returns it on every later call,
      // so all callers of getActivityRetainedLifecycle() on this component share one lifecycle
      // object.
      provideActivityRetainedLifecycleProvider =
          DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * The first call creates the lifecycle through the factory; later calls return that same
     * instance.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get()

    /**
     * Routes get() to the retained-lifecycle factory by id, and 0 is the only id defined here.
     */
    class SwitchingProvider<T> : Provider<T> {
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        if (id != 0) {
          throw AssertionError(id)
        }
        // The unchecked cast to T holds because initialize() creates this provider only as
        // SwitchingProvider<ActivityRetainedLifecycle>.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
            as T
      }
    }
  }

  /**
   * Service scope: build() requires service() to have been called first.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : ApplicationClass_HiltComponents.ServiceC.Builder {
    /**
     * Null until service() is called; build() checks it before use.
     */
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      // checkBuilderRequirement throws IllegalStateException while service is still null, so the
      // !! on the next line cannot fail.
      Preconditions.checkBuilderRequirement<Service>(service, Service::class.java)
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * Keeps only its root reference; no service-scoped bindings are defined, and the service
   * argument is not stored.
   */
  class ServiceCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    service: Service,
  ) : ApplicationClass_HiltComponents.ServiceC() {
    private val serviceCImpl = this
  }

  /**
   * Builds the per-ViewModel scope; the caller must set both savedStateHandle and
   * viewModelLifecycle, in either order, before build().
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ApplicationClass_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun build(): ViewModelComponent {
      // A missing value in either of these two checks makes build() throw IllegalStateException
      // before any component is created, so the !! calls below never see null.
      Preconditions.checkBuilderRequirement<SavedStateHandle>(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement<ViewModelLifecycle>(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!,
          viewModelLifecycle!!)
    }

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = savedStateHandle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }
  }

  /**
   * Supplies the three view models to the library's factory through getHiltViewModelMap(). Each
   * repository and view model is built on request, and none is stored.
   */
  class ViewModelCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle,
  ) : ApplicationClass_HiltComponents.ViewModelC() {
    /**
     * Each of the three providers is assigned once in initialize(), which init runs during
     * construction, and is read only by getHiltViewModelMap().
     */
    private lateinit var authViewModelProvider: Provider<AuthViewModel>

    private lateinit var itemDataViewModelProvider: Provider<ItemDataViewModel>

    private lateinit var myAdsDataViewModelProvider: Provider<MyAdsDataViewModel>

    private val viewModelCImpl = this

    init {
      initialize(savedStateHandle, viewModelLifecycle)
    }

    /**
     * Builds a new AuthRepository, and through apiInterface() a new Retrofit, on every call.
     */
    private fun authRepository(): AuthRepository = AuthRepository(singletonCImpl.apiInterface())

    /**
     * Called anew for each view model, so ItemDataViewModel and MyAdsDataViewModel never share a
     * DataRepository instance.
     */
    private fun dataRepository(): DataRepository = DataRepository(singletonCImpl.apiInterface())

    /**
     * Ids 0, 1 and 2 must match the when branches in SwitchingProvider.get(); reusing an id would
     * make two map keys build the same view model type.
     */
    private fun initialize(savedStateHandle: SavedStateHandle, viewModelLifecycle: ViewModelLifecycle) {
      authViewModelProvider = SwitchingProvider(viewModelCImpl, 0)
      itemDataViewModelProvider = SwitchingProvider(viewModelCImpl, 1)
      myAdsDataViewModelProvider = SwitchingProvider(viewModelCImpl, 2)
    }

    /**
     * Keys are fully qualified class names, and the library looks up the requested ViewModel class
     * by its name here, so a key that differs from the class name leaves that view model without a
     * provider. ImmutableMap.of throws IllegalArgumentException on duplicate keys.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        ImmutableMap.of<String, Provider<ViewModel>>("com.peldania.android.domain.viewmodel.AuthViewModel",
        authViewModelProvider as Provider<ViewModel>,
        "com.peldania.android.domain.viewmodel.ItemDataViewModel", itemDataViewModelProvider as Provider<ViewModel>,
        "com.peldania.android.domain.viewmodel.MyAdsDataViewModel", myAdsDataViewModelProvider as Provider<ViewModel>)

    /**
     * Providers are not wrapped in DoubleCheck, so every get() constructs a new view model. For
     * example, get() with id 1 builds DataRepository(apiInterface()) and then ItemDataViewModel
     * around it, while id 3 throws AssertionError(3).
     */
    class SwitchingProvider<T>(
      val viewModelCImpl: ViewModelCImpl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> AuthViewModel(viewModelCImpl.authRepository()) as T
        1 -> ItemDataViewModel(viewModelCImpl.dataRepository()) as T
        2 -> MyAdsDataViewModel(viewModelCImpl.dataRepository()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * View scope under an activity: build() requires view() to have been called first.
   */
  class ViewCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : ApplicationClass_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewComponent {
      // As in the other builders, a missing view throws IllegalStateException here.
      Preconditions.checkBuilderRequirement<View>(view, View::class.java)
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
    }
  }

  /**
   * Keeps parent references only; the view argument is not stored, and no view-scoped bindings
   * exist.
   */
  class ViewCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    view: View,
  ) : ApplicationClass_HiltComponents.ViewC() {
    private val viewCImpl = this
  }

  /**
   * Like ViewCBuilder, but it also carries the fragment component, for views created inside a
   * fragment.
   */
  class ViewWithFragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
    val fragmentCImpl: FragmentCImpl,
  ) : ApplicationClass_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement<View>(view, View::class.java)
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
          fragmentCImpl, view!!)
    }
  }

  class ViewWithFragmentCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View,
  ) : ApplicationClass_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl = this
  }

  /**
   * Fragment scope under an activity: build() requires fragment() to have been called first.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : ApplicationClass_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement<Fragment>(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * Fragments get their view-model factory from the enclosing activity and can open a
   * view-with-fragment scope; the four inject methods have empty bodies.
   */
  class FragmentCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment,
  ) : ApplicationClass_HiltComponents.FragmentC() {
    private val fragmentCImpl = this

    /**
     * Delegates to the activity, so a fragment sees the same view-model keys and a
     * ViewModelCBuilder tied to the same retained scope as its activity; each call still builds a
     * new factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * Passes this fragment component along with all three ancestors, and ViewWithFragmentCImpl
     * keeps all four.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)

    override fun injectHomeFragment(homeFragment: HomeFragment) {
    }

    override fun injectProfileFragment(profileFragment: ProfileFragment) {
    }

    override fun injectMyAdsFragment(myAdsFragment: MyAdsFragment) {
    }

    override fun injectCaptureIdPreviewFragment(captureIdPreviewFragment: CaptureIdPreviewFragment) {
    }
  }

  /**
   * Activity scope: build() requires activity() to have been called first.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ApplicationClass_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement<Activity>(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * Per-activity component: it creates the view-model factory and the builders for fragments,
   * views and view models. All its inject methods have empty bodies, so the listed activities get
   * no fields from it.
   */
  class ActivityCImpl internal constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity,
  ) : ApplicationClass_HiltComponents.ActivityC() {
    private val activityCImpl = this

    /**
     * Pairs the key set with a new ViewModelCBuilder, which the library uses when it creates a
     * Hilt view model for this activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Names the view models this graph can create. Each key comes from its
     * _ProvideFactory.provide() and must equal a key in ViewModelCImpl.getHiltViewModelMap();
     * ImmutableSet.of drops duplicates.
     */
    override fun getViewModelKeys(): Set<String> = ImmutableSet.of<String>(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        ItemDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        MyAdsDataViewModel_HiltModules_KeyModule_ProvideFactory.provide())

    /**
     * Returns a fresh builder on each call. It takes the root and retained scope but not this
     * activity component, so view models link to the retained scope rather than to one activity
     * instance.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Each fragment gets its own FragmentCImpl that points back to this activity component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    override fun viewComponentBuilder(): ViewComponentBuilder =
        ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Empty body, like every inject method below it: nothing is set on the activity.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
    }

    override fun injectSplashScreen(splashScreen: SplashScreen) {
    }

    override fun injectLoginScreen(loginScreen: LoginScreen) {
    }

    override fun injectSignupScreen(signupScreen: SignupScreen) {
    }

    override fun injectOtpScreen(otpScreen: OtpScreen) {
    }

    override fun injectHomeScreen(homeScreen: HomeScreen) {
    }

    override fun injectUpdateProfile(updateProfile: UpdateProfile) {
    }

    override fun injectSeeAllActivity(seeAllActivity: SeeAllActivity) {
    }

    override fun injectAddPostActivity(addPostActivity: AddPostActivity) {
    }

    override fun injectLocationSelectionActivity(locationSelectionActivity: LocationSelectionActivity) {
    }

    override fun injectCityActivity(cityActivity: CityActivity) {
    }

    override fun injectStateActivity(stateActivity: StateActivity) {
    }

    override fun injectAddPostLocationActivity(addPostLocationActivity: AddPostLocationActivity) {
    }

    override fun injectCategoryListActivity(categoryListActivity: CategoryListActivity) {
    }

    override fun injectSubCategoriesActivity(subCategoriesActivity: SubCategoriesActivity) {
    }

    override fun injectCategoryListVerticle(categoryListVerticle: CategoryListVerticle) {
    }

    override fun injectFilterActivity(filterActivity: FilterActivity) {
    }

    override fun injectChildSubCategoriesActivity(childSubCategoriesActivity: ChildSubCategoriesActivity) {
    }

    override fun injectContactUsActivity(contactUsActivity: ContactUsActivity) {
    }

    override fun injectFaqActivity(faqActivity: FaqActivity) {
    }

    override fun injectBlockUserActivity(blockUserActivity: BlockUserActivity) {
    }

    override fun injectFavoriteActivity(favoriteActivity: FavoriteActivity) {
    }

    override fun injectAddListActivity(addListActivity: AddListActivity) {
    }

    override fun injectMyBoostAds(myBoostAds: MyBoostAds) {
    }

    override fun injectAddetails(addetails: Addetails) {
    }

    override fun injectSellerProfile(sellerProfile: SellerProfile) {
    }

    override fun injectChatingActivity(chatingActivity: ChatingActivity) {
    }

    override fun injectHtmlContentActivity(htmlContentActivity: HtmlContentActivity) {
    }

    override fun injectFollowerListActivity(followerListActivity: FollowerListActivity) {
    }

    override fun injectBlogsActivity(blogsActivity: BlogsActivity) {
    }

    override fun injectCountryList(countryList: CountryList) {
    }

    override fun injectPackageListActivity(packageListActivity: PackageListActivity) {
    }

    override fun injectUserVerificationActivity(userVerificationActivity: UserVerificationActivity) {
    }

    override fun injectTransactionHistory(transactionHistory: TransactionHistory) {
    }

    override fun injectMarkSoldOut(markSoldOut: MarkSoldOut) {
    }

    override fun injectNotificationActivity(notificationActivity: NotificationActivity) {
    }
  }
}
