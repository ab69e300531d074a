/*
 * Declares the Dagger component tree for the app: a singleton root, SingletonC, with subcomponents
 * for activity-retained state, services, view models, activities, fragments and views. A
 * subcomponent becomes a child when its builder module is listed in the parent's modules. Each
 * builder module binds the child's concrete Builder to a Hilt builder interface, and Hilt's
 * component managers fetch that builder through the entry-point interface the parent implements.
 * The injector interfaces on SingletonC, ActivityC and FragmentC each add one members-injection
 * method, so every Android class that receives injected fields must be listed on the component for
 * its kind.
 */
package com.peldania.android;

import com.peldania.android.ui.ads.AddPostLocationActivity;
import com.peldania.android.ui.ads.AddPostLocationActivity_GeneratedInjector;
import com.peldania.android.ui.ads.Addetails;
import com.peldania.android.ui.ads.Addetails_GeneratedInjector;
import com.peldania.android.ui.ads.MarkSoldOut;
import com.peldania.android.ui.ads.MarkSoldOut_GeneratedInjector;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.LoginScreen_GeneratedInjector;
import com.peldania.android.ui.auth.OtpScreen;
import com.peldania.android.ui.auth.OtpScreen_GeneratedInjector;
import com.peldania.android.ui.auth.SignupScreen;
import com.peldania.android.ui.auth.SignupScreen_GeneratedInjector;
import com.peldania.android.ui.auth.SplashScreen;
import com.peldania.android.ui.auth.SplashScreen_GeneratedInjector;
import com.peldania.android.ui.auth.UpdateProfile;
import com.peldania.android.ui.auth.UpdateProfile_GeneratedInjector;
import com.peldania.android.ui.auth.UserVerificationActivity;
import com.peldania.android.ui.auth.UserVerificationActivity_GeneratedInjector;
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment;
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment_GeneratedInjector;
import com.peldania.android.ui.chat.ChatingActivity;
import com.peldania.android.ui.chat.ChatingActivity_GeneratedInjector;
import com.peldania.android.ui.home.AddListActivity;
import com.peldania.android.ui.home.AddListActivity_GeneratedInjector;
import com.peldania.android.ui.home.AddPostActivity;
import com.peldania.android.ui.home.AddPostActivity_GeneratedInjector;
import com.peldania.android.ui.home.FilterActivity;
import com.peldania.android.ui.home.FilterActivity_GeneratedInjector;
import com.peldania.android.ui.home.HomeFragment;
import com.peldania.android.ui.home.HomeFragment_GeneratedInjector;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.home.HomeScreen_GeneratedInjector;
import com.peldania.android.ui.home.MyAdsFragment;
import com.peldania.android.ui.home.MyAdsFragment_GeneratedInjector;
import com.peldania.android.ui.home.ProfileFragment;
import com.peldania.android.ui.home.ProfileFragment_GeneratedInjector;
import com.peldania.android.ui.home.activity.BlockUserActivity;
import com.peldania.android.ui.home.activity.BlockUserActivity_GeneratedInjector;
import com.peldania.android.ui.home.activity.CategoryListActivity;
import com.peldania.android.ui.home.activity.CategoryListActivity_GeneratedInjector;
import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity;
import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity_GeneratedInjector;
import com.peldania.android.ui.home.activity.SeeAllActivity;
import com.peldania.android.ui.home.activity.SeeAllActivity_GeneratedInjector;
import com.peldania.android.ui.home.activity.SubCategoriesActivity;
import com.peldania.android.ui.home.activity.SubCategoriesActivity_GeneratedInjector;
import com.peldania.android.ui.location.CityActivity;
import com.peldania.android.ui.location.CityActivity_GeneratedInjector;
import com.peldania.android.ui.location.CountryList;
import com.peldania.android.ui.location.CountryList_GeneratedInjector;
import com.peldania.android.ui.location.LocationSelectionActivity;
import com.peldania.android.ui.location.LocationSelectionActivity_GeneratedInjector;
import com.peldania.android.ui.location.StateActivity;
import com.peldania.android.ui.location.StateActivity_GeneratedInjector;
import com.peldania.android.ui.profile.BlogsActivity;
import com.peldania.android.ui.profile.BlogsActivity_GeneratedInjector;
import com.peldania.android.ui.profile.CategoryListVerticle;
import com.peldania.android.ui.profile.CategoryListVerticle_GeneratedInjector;
import com.peldania.android.ui.profile.ContactUsActivity;
import com.peldania.android.ui.profile.ContactUsActivity_GeneratedInjector;
import com.peldania.android.ui.profile.FaqActivity;
import com.peldania.android.ui.profile.FaqActivity_GeneratedInjector;
import com.peldania.android.ui.profile.FavoriteActivity;
import com.peldania.android.ui.profile.FavoriteActivity_GeneratedInjector;
import com.peldania.android.ui.profile.HtmlContentActivity;
import com.peldania.android.ui.profile.HtmlContentActivity_GeneratedInjector;
import com.peldania.android.ui.profile.MyBoostAds;
import com.peldania.android.ui.profile.MyBoostAds_GeneratedInjector;
import com.peldania.android.ui.profile.NotificationActivity;
import com.peldania.android.ui.profile.NotificationActivity_GeneratedInjector;
import com.peldania.android.ui.profile.PackageListActivity;
import com.peldania.android.ui.profile.PackageListActivity_GeneratedInjector;
import com.peldania.android.ui.profile.TransactionHistory;
import com.peldania.android.ui.profile.TransactionHistory_GeneratedInjector;
import com.peldania.android.ui.seller.FollowerListActivity;
import com.peldania.android.ui.seller.FollowerListActivity_GeneratedInjector;
import com.peldania.android.ui.seller.SellerProfile;
import com.peldania.android.ui.seller.SellerProfile_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a holder for the nested types that Dagger reads. The tree they form is: SingletonC is
 * parent of ActivityRetainedC and ServiceC; ActivityRetainedC is parent of ActivityC and
 * ViewModelC; ActivityC is parent of FragmentC and ViewC; FragmentC is parent of
 * ViewWithFragmentC.
 */
public final class ApplicationClass_HiltComponents {

  /**
   * DisableInstallInCheck lets this be a Dagger module without an InstallIn annotation. It binds
   * the builder of its subcomponent, so including it makes that subcomponent a child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only FragmentC lists this module, so ViewWithFragmentC can be built only from inside a
   * fragment's component, and its bindings can see fragment-scoped ones.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Hands out the ViewWithFragmentC builder under the Hilt interface type that the view
     * component manager asks for.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by SingletonC, which makes ActivityRetainedC a direct child of the root and the parent
   * of every activity and view-model component.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Requests for ActivityRetainedComponentBuilder resolve to this child's builder, reached
     * through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so every ActivityC is built from a retained component; bindings
   * scoped ActivityRetainedScoped are therefore shared by all ActivityC instances built from the
   * same ActivityRetainedC instance.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager obtain the activity builder through the entry point
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by ActivityC, so views built through ViewC see activity bindings but not fragment ones;
   * a view that needs fragment bindings has to go through ViewWithFragmentC instead.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Binds the ViewC builder to the interface that ViewComponentManager requests through
     * ActivityC's entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC next to the activity builder, so ViewModelC is a sibling of
   * ActivityC: view-model bindings can use retained-scoped objects but not activity-scoped ones.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Makes the ViewModelC builder available as ViewModelComponentBuilder inside ActivityRetainedC
     * and everything below it.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by SingletonC, so service components hang directly off the root and can see only
   * singleton bindings and their own.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Resolved through the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A child of SingletonC with no modules or members of its own. Any ServiceScoped binding
   * resolved here gets one instance per ServiceC instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The empty body is enough because every builder method comes from ServiceComponentBuilder;
     * Dagger implements this interface, and ServiceCBuilderModule binds it.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A view-model component created under ActivityRetainedC. The ViewModelFactoriesEntryPoint it
   * implements is how the Hilt view-model factory reads the view-model providers from each
   * ViewModelC it builds, and ViewModelScoped bindings live once per ViewModelC instance.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The builder comes from ViewModelComponentBuilder and is exposed through
     * ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The activity component, scoped ActivityScoped, so each scoped binding exists once per
   * ActivityC instance. The activity component manager obtains it from ActivityRetainedC. It
   * parents FragmentC and ViewC through its modules and exposes their builders through the
   * fragment and view entry points it implements. Each injector interface in the implements clause
   * adds one inject method for one activity. The view-model entry points let an activity's default
   * factory come from Hilt.
   */
  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, AddPostLocationActivity_GeneratedInjector, Addetails_GeneratedInjector, MarkSoldOut_GeneratedInjector, LoginScreen_GeneratedInjector, OtpScreen_GeneratedInjector, SignupScreen_GeneratedInjector, SplashScreen_GeneratedInjector, UpdateProfile_GeneratedInjector, UserVerificationActivity_GeneratedInjector, ChatingActivity_GeneratedInjector, AddListActivity_GeneratedInjector, AddPostActivity_GeneratedInjector, FilterActivity_GeneratedInjector, HomeScreen_GeneratedInjector, BlockUserActivity_GeneratedInjector, CategoryListActivity_GeneratedInjector, ChildSubCategoriesActivity_GeneratedInjector, SeeAllActivity_GeneratedInjector, SubCategoriesActivity_GeneratedInjector, CityActivity_GeneratedInjector, CountryList_GeneratedInjector, LocationSelectionActivity_GeneratedInjector, StateActivity_GeneratedInjector, BlogsActivity_GeneratedInjector, CategoryListVerticle_GeneratedInjector, ContactUsActivity_GeneratedInjector, FaqActivity_GeneratedInjector, FavoriteActivity_GeneratedInjector, HtmlContentActivity_GeneratedInjector, MyBoostAds_GeneratedInjector, NotificationActivity_GeneratedInjector, PackageListActivity_GeneratedInjector, TransactionHistory_GeneratedInjector, FollowerListActivity_GeneratedInjector, SellerProfile_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Each override restates one injector method as abstract, and Dagger implements it by setting
    // that activity's @Inject members from the bindings visible in ActivityC. Adding an activity
    // takes both its interface in the implements clause and a matching method. Without the
    // interface, @Override no longer compiles.
    @Override
    public abstract void injectAddListActivity(AddListActivity addListActivity);

    @Override
    public abstract void injectAddPostActivity(AddPostActivity addPostActivity);

    @Override
    public abstract void injectAddPostLocationActivity(AddPostLocationActivity addPostLocationActivity);

    @Override
    public abstract void injectAddetails(Addetails addetails);

    @Override
    public abstract void injectBlockUserActivity(BlockUserActivity blockUserActivity);

    @Override
    public abstract void injectBlogsActivity(BlogsActivity blogsActivity);

    @Override
    public abstract void injectCategoryListActivity(CategoryListActivity categoryListActivity);

    @Override
    public abstract void injectCategoryListVerticle(CategoryListVerticle categoryListVerticle);

    @Override
    public abstract void injectChatingActivity(ChatingActivity chatingActivity);

    @Override
    public abstract void injectChildSubCategoriesActivity(ChildSubCategoriesActivity childSubCategoriesActivity);

    @Override
    public abstract void injectCityActivity(CityActivity cityActivity);

    @Override
    public abstract void injectContactUsActivity(ContactUsActivity contactUsActivity);

    @Override
    public abstract void injectCountryList(CountryList countryList);

    @Override
    public abstract void injectFaqActivity(FaqActivity faqActivity);

    @Override
    public abstract void injectFavoriteActivity(FavoriteActivity favoriteActivity);

    @Override
    public abstract void injectFilterActivity(FilterActivity filterActivity);

    @Override
    public abstract void injectFollowerListActivity(FollowerListActivity followerListActivity);

    @Override
    public abstract void injectHomeScreen(HomeScreen homeScreen);

    @Override
    public abstract void injectHtmlContentActivity(HtmlContentActivity htmlContentActivity);

    @Override
    public abstract void injectLocationSelectionActivity(LocationSelectionActivity locationSelectionActivity);

    @Override
    public abstract void injectLoginScreen(LoginScreen loginScreen);

    // MainActivity is in this same package, which is why it has no import. Like every other
    // activity here, its injector interface sits in the implements clause that this override
    // depends on.
    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    @Override
    public abstract void injectMarkSoldOut(MarkSoldOut markSoldOut);

    @Override
    public abstract void injectMyBoostAds(MyBoostAds myBoostAds);

    @Override
    public abstract void injectNotificationActivity(NotificationActivity notificationActivity);

    @Override
    public abstract void injectOtpScreen(OtpScreen otpScreen);

    @Override
    public abstract void injectPackageListActivity(PackageListActivity packageListActivity);

    @Override
    public abstract void injectSeeAllActivity(SeeAllActivity seeAllActivity);

    @Override
    public abstract void injectSellerProfile(SellerProfile sellerProfile);

    @Override
    public abstract void injectSignupScreen(SignupScreen signupScreen);

    @Override
    public abstract void injectSplashScreen(SplashScreen splashScreen);

    @Override
    public abstract void injectStateActivity(StateActivity stateActivity);

    @Override
    public abstract void injectSubCategoriesActivity(SubCategoriesActivity subCategoriesActivity);

    @Override
    public abstract void injectTransactionHistory(TransactionHistory transactionHistory);

    @Override
    public abstract void injectUpdateProfile(UpdateProfile updateProfile);

    @Override
    public abstract void injectUserVerificationActivity(UserVerificationActivity userVerificationActivity);

    // This builder is the type that ActivityCBuilderModule binds to ActivityComponentBuilder; all
    // of its methods are inherited from that interface.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The fragment component, scoped FragmentScoped and made a child of ActivityC through
   * FragmentCBuilderModule. It covers the four fragments whose injector interfaces it implements.
   * Through the ViewWithFragmentComponentBuilderEntryPoint, views inside these fragments can build
   * ViewWithFragmentC from it.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements CaptureIdPreviewFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MyAdsFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * A fragment injected here receives activity-scoped instances from the ActivityC its FragmentC
     * was built from. Two fragments in one activity share those instances, while each
     * FragmentScoped binding is separate per FragmentC instance.
     */
    @Override
    public abstract void injectCaptureIdPreviewFragment(CaptureIdPreviewFragment captureIdPreviewFragment);

    @Override
    public abstract void injectHomeFragment(HomeFragment homeFragment);

    @Override
    public abstract void injectMyAdsFragment(MyAdsFragment myAdsFragment);

    @Override
    public abstract void injectProfileFragment(ProfileFragment profileFragment);

    /**
     * Bound to FragmentComponentBuilder, so FragmentComponentManager can create this component
     * from the host activity's component.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Uses ViewScoped, the same scope as ViewC. Dagger allows this because neither component is an
   * ancestor of the other; reusing a scope along one parent chain fails the build.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A view component built directly under ActivityC. It has no modules or members here, so it sees
   * activity, retained and singleton bindings, plus its own ViewScoped ones.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ViewCBuilderModule, with every method inherited.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The retained component, a child of SingletonC, scoped ActivityRetainedScoped. It parents
   * ActivityC and ViewModelC. Its entry points give the activity component manager the activity
   * builder and give Hilt access to the retained lifecycle.
   */
  @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule, which is how
    // the retained component manager creates one from SingletonC.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
  @Singleton
  public abstract static class SingletonC implements ApplicationClass_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    // Restates the injector method from ApplicationClass_GeneratedInjector so Dagger implements it
    // on the root; it sets the application's @Inject members from singleton-visible bindings only.
    @Override
    public abstract void injectApplicationClass(ApplicationClass applicationClass);
  }
}
