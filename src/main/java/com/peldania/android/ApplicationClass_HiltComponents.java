package com.peldania.android;

// not built yet: import com.peldania.android.ui.ads.AddPostLocationActivity;
// not built yet: import com.peldania.android.ui.ads.AddPostLocationActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.ads.Addetails;
// not built yet: import com.peldania.android.ui.ads.Addetails_GeneratedInjector;
// not built yet: import com.peldania.android.ui.ads.MarkSoldOut;
// not built yet: import com.peldania.android.ui.ads.MarkSoldOut_GeneratedInjector;
// not built yet: import com.peldania.android.ui.auth.LoginScreen;
// not built yet: import com.peldania.android.ui.auth.LoginScreen_GeneratedInjector;
// not built yet: import com.peldania.android.ui.auth.OtpScreen;
// not built yet: import com.peldania.android.ui.auth.OtpScreen_GeneratedInjector;
// not built yet: import com.peldania.android.ui.auth.SignupScreen;
// not built yet: import com.peldania.android.ui.auth.SignupScreen_GeneratedInjector;
// not built yet: import com.peldania.android.ui.auth.SplashScreen;
// not built yet: import com.peldania.android.ui.auth.SplashScreen_GeneratedInjector;
import com.peldania.android.ui.auth.UpdateProfile;
import com.peldania.android.ui.auth.UpdateProfile_GeneratedInjector;
import com.peldania.android.ui.auth.UserVerificationActivity;
import com.peldania.android.ui.auth.UserVerificationActivity_GeneratedInjector;
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment;
import com.peldania.android.ui.auth.fragment.CaptureIdPreviewFragment_GeneratedInjector;
// not built yet: import com.peldania.android.ui.chat.ChatingActivity;
// not built yet: import com.peldania.android.ui.chat.ChatingActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.AddListActivity;
// not built yet: import com.peldania.android.ui.home.AddListActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.AddPostActivity;
// not built yet: import com.peldania.android.ui.home.AddPostActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.FilterActivity;
// not built yet: import com.peldania.android.ui.home.FilterActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.HomeFragment;
// not built yet: import com.peldania.android.ui.home.HomeFragment_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.HomeScreen;
// not built yet: import com.peldania.android.ui.home.HomeScreen_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.MyAdsFragment;
// not built yet: import com.peldania.android.ui.home.MyAdsFragment_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.ProfileFragment;
// not built yet: import com.peldania.android.ui.home.ProfileFragment_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.activity.BlockUserActivity;
// not built yet: import com.peldania.android.ui.home.activity.BlockUserActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.activity.CategoryListActivity;
// not built yet: import com.peldania.android.ui.home.activity.CategoryListActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity;
// not built yet: import com.peldania.android.ui.home.activity.ChildSubCategoriesActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.activity.SeeAllActivity;
// not built yet: import com.peldania.android.ui.home.activity.SeeAllActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.home.activity.SubCategoriesActivity;
// not built yet: import com.peldania.android.ui.home.activity.SubCategoriesActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.location.CityActivity;
// not built yet: import com.peldania.android.ui.location.CityActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.location.CountryList;
// not built yet: import com.peldania.android.ui.location.CountryList_GeneratedInjector;
// not built yet: import com.peldania.android.ui.location.LocationSelectionActivity;
// not built yet: import com.peldania.android.ui.location.LocationSelectionActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.location.StateActivity;
// not built yet: import com.peldania.android.ui.location.StateActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.BlogsActivity;
// not built yet: import com.peldania.android.ui.profile.BlogsActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.CategoryListVerticle;
// not built yet: import com.peldania.android.ui.profile.CategoryListVerticle_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.ContactUsActivity;
// not built yet: import com.peldania.android.ui.profile.ContactUsActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.FaqActivity;
// not built yet: import com.peldania.android.ui.profile.FaqActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.FavoriteActivity;
// not built yet: import com.peldania.android.ui.profile.FavoriteActivity_GeneratedInjector;
import com.peldania.android.ui.profile.HtmlContentActivity;
import com.peldania.android.ui.profile.HtmlContentActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.MyBoostAds;
// not built yet: import com.peldania.android.ui.profile.MyBoostAds_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.NotificationActivity;
// not built yet: import com.peldania.android.ui.profile.NotificationActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.PackageListActivity;
// not built yet: import com.peldania.android.ui.profile.PackageListActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.profile.TransactionHistory;
// not built yet: import com.peldania.android.ui.profile.TransactionHistory_GeneratedInjector;
// not built yet: import com.peldania.android.ui.seller.FollowerListActivity;
// not built yet: import com.peldania.android.ui.seller.FollowerListActivity_GeneratedInjector;
// not built yet: import com.peldania.android.ui.seller.SellerProfile;
// not built yet: import com.peldania.android.ui.seller.SellerProfile_GeneratedInjector;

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
 * Holds the component tree for the application. SingletonC is the root. The nested subcomponents
 * are abstract and Dagger supplies their implementations, so every type and method here must stay
 * abstract or an interface.
 */
public final class ApplicationClass_HiltComponents {

  /**
   * DisableInstallInCheck lets this be a Dagger module without an InstallIn annotation. As written
   * it declares no bindings, so including it adds nothing to the graph.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * One ServiceC exists per service instance, and ServiceScoped bindings are shared only within
   * it. Its builder is reached through the ServiceComponentBuilderEntryPoint that SingletonC
   * implements.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends the Hilt builder type so the service manager can create this component without
     * knowing the concrete class.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Created once per ViewModel, so ViewModelScoped bindings live as long as that ViewModel.
   * HiltViewModelFactory reads the ViewModel providers through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Every activity that receives injection must have its injector interface listed here. An
   * activity missing from this list has no inject method, and its fields are never set.
   * ActivityScoped bindings are shared by everything injected within one activity instance. The
   * fragment and view builder entry points let FragmentC and ViewC be created from this component.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, /* not built yet: AddPostLocationActivity_GeneratedInjector, */ /* not built yet: Addetails_GeneratedInjector, */ /* not built yet: MarkSoldOut_GeneratedInjector, */ /* not built yet: LoginScreen_GeneratedInjector, */ /* not built yet: OtpScreen_GeneratedInjector, */ /* not built yet: SignupScreen_GeneratedInjector, */ /* not built yet: SplashScreen_GeneratedInjector, */ UpdateProfile_GeneratedInjector, UserVerificationActivity_GeneratedInjector, /* not built yet: ChatingActivity_GeneratedInjector, */ /* not built yet: AddListActivity_GeneratedInjector, */ /* not built yet: AddPostActivity_GeneratedInjector, */ /* not built yet: FilterActivity_GeneratedInjector, */ /* not built yet: HomeScreen_GeneratedInjector, */ /* not built yet: BlockUserActivity_GeneratedInjector, */ /* not built yet: CategoryListActivity_GeneratedInjector, */ /* not built yet: ChildSubCategoriesActivity_GeneratedInjector, */ /* not built yet: SeeAllActivity_GeneratedInjector, */ /* not built yet: SubCategoriesActivity_GeneratedInjector, */ /* not built yet: CityActivity_GeneratedInjector, */ /* not built yet: CountryList_GeneratedInjector, */ /* not built yet: LocationSelectionActivity_GeneratedInjector, */ /* not built yet: StateActivity_GeneratedInjector, */ /* not built yet: BlogsActivity_GeneratedInjector, */ /* not built yet: CategoryListVerticle_GeneratedInjector, */ /* not built yet: ContactUsActivity_GeneratedInjector, */ /* not built yet: FaqActivity_GeneratedInjector, */ /* not built yet: FavoriteActivity_GeneratedInjector, */ HtmlContentActivity_GeneratedInjector, /* not built yet: MyBoostAds_GeneratedInjector, */ /* not built yet: NotificationActivity_GeneratedInjector, */ /* not built yet: PackageListActivity_GeneratedInjector, */ /* not built yet: TransactionHistory_GeneratedInjector, */ /* not built yet: FollowerListActivity_GeneratedInjector, */ /* not built yet: SellerProfile_GeneratedInjector, */ ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Each override restates an abstract method from the matching injector interface, and Dagger
    // implements it by setting that activity's injected members. Names and parameter types must
    // match the interfaces exactly.
    // not built yet: @Override
    // not built yet: public abstract void injectAddListActivity(AddListActivity addListActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectAddPostActivity(AddPostActivity addPostActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectAddPostLocationActivity(AddPostLocationActivity addPostLocationActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectAddetails(Addetails addetails);

    // not built yet: @Override
    // not built yet: public abstract void injectBlockUserActivity(BlockUserActivity blockUserActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectBlogsActivity(BlogsActivity blogsActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectCategoryListActivity(CategoryListActivity categoryListActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectCategoryListVerticle(CategoryListVerticle categoryListVerticle);

    // not built yet: @Override
    // not built yet: public abstract void injectChatingActivity(ChatingActivity chatingActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectChildSubCategoriesActivity(ChildSubCategoriesActivity childSubCategoriesActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectCityActivity(CityActivity cityActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectContactUsActivity(ContactUsActivity contactUsActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectCountryList(CountryList countryList);

    // not built yet: @Override
    // not built yet: public abstract void injectFaqActivity(FaqActivity faqActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectFavoriteActivity(FavoriteActivity favoriteActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectFilterActivity(FilterActivity filterActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectFollowerListActivity(FollowerListActivity followerListActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectHomeScreen(HomeScreen homeScreen);

    @Override
    public abstract void injectHtmlContentActivity(HtmlContentActivity htmlContentActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectLocationSelectionActivity(LocationSelectionActivity locationSelectionActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectLoginScreen(LoginScreen loginScreen);

    // MainActivity sits in this package, so it needs no import.
    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectMarkSoldOut(MarkSoldOut markSoldOut);

    // not built yet: @Override
    // not built yet: public abstract void injectMyBoostAds(MyBoostAds myBoostAds);

    // not built yet: @Override
    // not built yet: public abstract void injectNotificationActivity(NotificationActivity notificationActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectOtpScreen(OtpScreen otpScreen);

    // not built yet: @Override
    // not built yet: public abstract void injectPackageListActivity(PackageListActivity packageListActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectSeeAllActivity(SeeAllActivity seeAllActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectSellerProfile(SellerProfile sellerProfile);

    // not built yet: @Override
    // not built yet: public abstract void injectSignupScreen(SignupScreen signupScreen);

    // not built yet: @Override
    // not built yet: public abstract void injectSplashScreen(SplashScreen splashScreen);

    // not built yet: @Override
    // not built yet: public abstract void injectStateActivity(StateActivity stateActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectSubCategoriesActivity(SubCategoriesActivity subCategoriesActivity);

    // not built yet: @Override
    // not built yet: public abstract void injectTransactionHistory(TransactionHistory transactionHistory);

    @Override
    public abstract void injectUpdateProfile(UpdateProfile updateProfile);

    @Override
    public abstract void injectUserVerificationActivity(UserVerificationActivity userVerificationActivity);

    // Adds no setters beyond those in ActivityComponentBuilder, which binds the activity instance.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Only these four fragments can be injected, so a new injected fragment needs its interface
   * added here. Bindings from the owning activity are visible. The ViewWithFragment builder entry
   * point lets views inside a fragment get their own child component.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements CaptureIdPreviewFragment_GeneratedInjector, /* not built yet: HomeFragment_GeneratedInjector, */ /* not built yet: MyAdsFragment_GeneratedInjector, */ /* not built yet: ProfileFragment_GeneratedInjector, */ FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * As in ActivityC, each method must mirror its interface so Dagger can implement the member
     * injection.
     */
    @Override
    public abstract void injectCaptureIdPreviewFragment(CaptureIdPreviewFragment captureIdPreviewFragment);

    // not built yet: @Override
    // not built yet: public abstract void injectHomeFragment(HomeFragment homeFragment);

    // not built yet: @Override
    // not built yet: public abstract void injectMyAdsFragment(MyAdsFragment myAdsFragment);

    // not built yet: @Override
    // not built yet: public abstract void injectProfileFragment(ProfileFragment profileFragment);

    /**
     * FragmentComponentBuilder binds the fragment instance, and nothing is added here.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares ViewScoped with ViewC but hangs under FragmentC, so views hosted in a fragment can also
   * use fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Views attached directly to an activity get this component, and fragment bindings are not
   * visible here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes, so ActivityRetainedScoped bindings survive an activity being
   * recreated. It hands out ActivityC builders. It also exposes the retained lifecycle used to
   * clear scoped state when the activity finishes for good.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Created from SingletonC through the retained builder entry point it implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The root and only Component: Singleton bindings exist once for the whole process. It exposes
   * builders for the retained and service components and the flag read by FragmentGetContextFix.
   */
  @Component
  @Singleton
  public abstract static class SingletonC implements ApplicationClass_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    /**
     * Fills the application's injected fields and declares the same method as
     * ApplicationClass_GeneratedInjector.
     */
    @Override
    public abstract void injectApplicationClass(ApplicationClass applicationClass);
  }
}
