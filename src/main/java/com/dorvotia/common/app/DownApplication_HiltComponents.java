/*
 * Defines the Dagger component tree for DownApplication: a root SingletonC and six nested
 * subcomponents, each registered under its parent by a small builder module. Going by which
 * component installs which builder module, SingletonC parents ActivityRetainedC and ServiceC,
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. Each component extends the injector interfaces of the
 * classes it fills, so Dagger implements their inject methods there. A child resolves bindings
 * only from itself and its ancestors. Entry-point interfaces on a parent let Hilt's component
 * managers fetch the builders of its children.
 */
package com.dorvotia.common.app;

import com.dorvotia.common.activities.MainTabActivity_GeneratedInjector;
import com.dorvotia.common.activities.MainViewModel_HiltModules;
import com.dorvotia.common.activities.MaintenanceActivity_GeneratedInjector;
import com.dorvotia.common.api.header.di.HeaderDiModule;
import com.dorvotia.common.api.service.di.ServiceDiModule;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardParentView_GeneratedInjector;
import com.dorvotia.common.database.AppDatabaseDiModule;
import com.dorvotia.common.dialogs.supercharge.SuperchargeIntroductionBottomSheetDialog_GeneratedInjector;
import com.dorvotia.common.fcm.FcmService_GeneratedInjector;
import com.dorvotia.common.feature_account_creation.AccountCreationActivity_GeneratedInjector;
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel_HiltModules;
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment_GeneratedInjector;
import com.dorvotia.common.feature_account_creation.section1.AccountCreationAgeConfirmationBottomSheet_GeneratedInjector;
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment_GeneratedInjector;
import com.dorvotia.common.feature_account_profile.AccountProfileViewModel_HiltModules;
import com.dorvotia.common.feature_account_profile.MeFragment_GeneratedInjector;
import com.dorvotia.common.feature_age_policy.AgeLockActivity_GeneratedInjector;
import com.dorvotia.common.feature_config_presets.ConfigPresetsActivity_GeneratedInjector;
import com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel_HiltModules;
import com.dorvotia.common.feature_core_exp_survey.ui.CoreExpSurveyActivity_GeneratedInjector;
import com.dorvotia.common.feature_debug.DebugActivity_GeneratedInjector;
import com.dorvotia.common.feature_debug.DebugViewModel_HiltModules;
import com.dorvotia.common.feature_debug.rating.DebugRatingPromptLocationFragment_GeneratedInjector;
import com.dorvotia.common.feature_edit_profile.EditProfileActivity_GeneratedInjector;
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel_HiltModules;
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment_GeneratedInjector;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtFragment_GeneratedInjector;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel_HiltModules;
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel_HiltModules;
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal_GeneratedInjector;
import com.dorvotia.common.feature_fresh_faces.FreshFacesFragment_GeneratedInjector;
import com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel_HiltModules;
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel_HiltModules;
import com.dorvotia.common.feature_hot_picks.view.HotPicksFragment_GeneratedInjector;
import com.dorvotia.common.feature_hot_picks.view.HotPicksIntroBottomSheet_GeneratedInjector;
import com.dorvotia.common.feature_inbox.InboxViewModel_HiltModules;
import com.dorvotia.common.feature_inbox.views.InboxParentFragment_GeneratedInjector;
import com.dorvotia.common.feature_launch.LaunchActivity_GeneratedInjector;
import com.dorvotia.common.feature_launch.LaunchViewModel_HiltModules;
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel_HiltModules;
import com.dorvotia.common.feature_location_permission.ui.LocationPermissionFragment_GeneratedInjector;
import com.dorvotia.common.feature_login.LoginViewModel_HiltModules;
import com.dorvotia.common.feature_login.ui.InstantLoginFragment_GeneratedInjector;
import com.dorvotia.common.feature_login.ui.LoginParentFragment_GeneratedInjector;
import com.dorvotia.common.feature_match.MatchFragment_GeneratedInjector;
import com.dorvotia.common.feature_message_thread.MessageThreadFragment_GeneratedInjector;
import com.dorvotia.common.feature_message_thread.MessageThreadViewModel_HiltModules;
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerEditPhotoChallengeFragment_GeneratedInjector;
import com.dorvotia.common.feature_paywall.PaywallViewModel_HiltModules;
import com.dorvotia.common.feature_paywall.views.PaywallFragment_GeneratedInjector;
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel_HiltModules;
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragment_GeneratedInjector;
import com.dorvotia.common.feature_phone_number_verification.ui.country_selection.CountrySelectionBottomSheet_GeneratedInjector;
import com.dorvotia.common.feature_picks.PicksFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks.PicksViewModel_HiltModules;
import com.dorvotia.common.feature_picks.modal.GroupPlayIntroductionDialogFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesModal_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.view.PicksPreferencesOverviewFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.view.group_play.PicksPreferencesGroupPlayPartnerFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.view.group_play.PicksPreferencesGroupPlayPartnerOptionsFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.view.location.edit.PicksPreferencesEditLocationFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_preferences.view.location.search.PicksPreferencesSearchLocationFragment_GeneratedInjector;
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment_GeneratedInjector;
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment_GeneratedInjector;
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment_GeneratedInjector;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionActivity_GeneratedInjector;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel_HiltModules;
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment_GeneratedInjector;
import com.dorvotia.common.feature_settings.SettingsFragment_GeneratedInjector;
import com.dorvotia.common.feature_test.TestActivity_GeneratedInjector;
import com.dorvotia.common.feature_verification.VerificationActivity_GeneratedInjector;
import com.dorvotia.common.feature_verification.VerificationViewModel_HiltModules;
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment_GeneratedInjector;
import com.dorvotia.common.feature_visitors.VisitorsViewModel_HiltModules;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterActivityStatusSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterAgeRangeSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterDistancePrefSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGendersSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGroupPlayIntentionSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterIntentionsSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterPartnerSelectionSheet_GeneratedInjector;
import com.dorvotia.common.feature_visitors.liked_history.LikedHistoryFragment_GeneratedInjector;
import com.dorvotia.common.feature_visitors.list.VisitorsFragment_GeneratedInjector;
import com.dorvotia.common.feature_visitors.pager.VisitorsPagerFragment_GeneratedInjector;
import com.dorvotia.common.feature_visitors.profile_pagination.VisitorsProfilePaginationDialogFragment_GeneratedInjector;
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment_GeneratedInjector;
import com.dorvotia.common.fragment.SafeTransactionDialogFragment_GeneratedInjector;
import com.dorvotia.common.preferences.PreferencesDiModule;
import com.dorvotia.common.third_party_service.zendesk.ZendeskModule;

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
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace, since every member is a nested static type and nothing here holds
 * state.
 */
public final class DownApplication_HiltComponents {
  /**
   * The private constructor blocks instances, so callers reach the nested types by qualified name,
   * such as DownApplication_HiltComponents.SingletonC.
   */
  private DownApplication_HiltComponents() {
  }

  /**
   * Innermost component, a child of FragmentC through ViewWithFragmentCBuilderModule. It installs
   * no modules and extends no injector interfaces, so the bindings it resolves come from FragmentC
   * and that component's ancestors, apart from whatever the inherited builder interface binds.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder. ViewWithFragmentCBuilderModule binds it to the generic
     * ViewWithFragmentComponentBuilder, so requests for that type, including those served through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint, get this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule, so fragments
   * can resolve activity, retained and singleton bindings. They cannot resolve ViewModelC
   * bindings, because ViewModelC sits on a separate branch. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child. A fragment or sheet gets an
   * inject method on this component only if its injector interface appears in this list.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements SuperchargeIntroductionBottomSheetDialog_GeneratedInjector,
      AccountCreationParentFragment_GeneratedInjector,
      AccountCreationAgeConfirmationBottomSheet_GeneratedInjector, AccountProfileDialogFragment_GeneratedInjector,
      MeFragment_GeneratedInjector, DebugRatingPromptLocationFragment_GeneratedInjector,
      FlirtsPaywallParentDialogFragment_GeneratedInjector, SendFlirtFragment_GeneratedInjector,
      FlirtRequestsModal_GeneratedInjector, FreshFacesFragment_GeneratedInjector,
      HotPicksFragment_GeneratedInjector, HotPicksIntroBottomSheet_GeneratedInjector,
      InboxParentFragment_GeneratedInjector, LocationPermissionFragment_GeneratedInjector,
      InstantLoginFragment_GeneratedInjector, LoginParentFragment_GeneratedInjector,
      MatchFragment_GeneratedInjector, MessageThreadFragment_GeneratedInjector,
      IceBreakerEditPhotoChallengeFragment_GeneratedInjector, PaywallFragment_GeneratedInjector,
      PhoneLoginFragment_GeneratedInjector, CountrySelectionBottomSheet_GeneratedInjector,
      PicksFragment_GeneratedInjector, GroupPlayIntroductionDialogFragment_GeneratedInjector,
      PicksPreferencesModal_GeneratedInjector, PicksPreferencesOverviewFragment_GeneratedInjector,
      PicksPreferencesGenderPreferenceFragment_GeneratedInjector,
      PicksPreferencesGroupPlayPartnerFragment_GeneratedInjector,
      PicksPreferencesGroupPlayPartnerOptionsFragment_GeneratedInjector,
      PicksPreferencesEditLocationFragment_GeneratedInjector,
      PicksPreferencesSearchLocationFragment_GeneratedInjector, PicksTutorialDialogFragment_GeneratedInjector,
      PnPermissionFragment_GeneratedInjector, ProfileDetailsFragment_GeneratedInjector,
      SensitiveContentDialogFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      VipBenefitsFragment_GeneratedInjector, VisitorsFilterActivityStatusSelectionSheet_GeneratedInjector,
      VisitorsFilterAgeRangeSelectionSheet_GeneratedInjector,
      VisitorsFilterDistancePrefSelectionSheet_GeneratedInjector,
      VisitorsFilterGendersSelectionSheet_GeneratedInjector,
      VisitorsFilterGroupPlayIntentionSelectionSheet_GeneratedInjector,
      VisitorsFilterIntentionsSelectionSheet_GeneratedInjector,
      VisitorsFilterPartnerSelectionSheet_GeneratedInjector, LikedHistoryFragment_GeneratedInjector,
      VisitorsFragment_GeneratedInjector, VisitorsPagerFragment_GeneratedInjector,
      VisitorsProfilePaginationDialogFragment_GeneratedInjector,
      SafeTransactionBottomSheetDialogFragment_GeneratedInjector, SafeTransactionDialogFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for FragmentC, exposed as FragmentComponentBuilder by FragmentCBuilderModule and
    // reached through ActivityC's FragmentComponentManager.FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component for views not tied to a fragment, a child of ActivityC through
   * ViewCBuilderModule. Unlike ViewWithFragmentC, it sees no FragmentC bindings. Its one injector
   * interface, for ProfileCardParentView, places that view's inject method here.
   */
  @Subcomponent
  public abstract static class ViewC implements ProfileCardParentView_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule and handed out through ActivityC's
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that builds view models, a child of ActivityRetainedC through
   * ViewModelCBuilderModule. It can therefore use retained and singleton bindings, but none from
   * ActivityC, FragmentC or the view components. It installs one BindsModule for each view model
   * plus the HiltViewModelFactory module, and it extends ViewModelFactoriesEntryPoint so that
   * HiltViewModelFactory can read those bindings from an instance of it. Each of the 24 view
   * models listed here has a matching KeyModule on ActivityRetainedC, and the two lists pair up
   * one for one.
   */
  @Subcomponent(modules = {AccountCreationViewModel_HiltModules.BindsModule.class,
      AccountProfileViewModel_HiltModules.BindsModule.class, ConfigPresetsViewModel_HiltModules.BindsModule.class,
      DebugViewModel_HiltModules.BindsModule.class, EditProfileViewModel_HiltModules.BindsModule.class,
      FacebookPhotoSelectionViewModel_HiltModules.BindsModule.class,
      FlirtRequestsViewModel_HiltModules.BindsModule.class, FreshFacesViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HotPicksViewModel_HiltModules.BindsModule.class,
      InboxViewModel_HiltModules.BindsModule.class, LaunchViewModel_HiltModules.BindsModule.class,
      LocationPermissionViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class, MessageThreadViewModel_HiltModules.BindsModule.class,
      PaywallViewModel_HiltModules.BindsModule.class, PhoneLoginViewModel_HiltModules.BindsModule.class,
      PicksPreferencesGenderPreferenceViewModel_HiltModules.BindsModule.class,
      PicksPreferencesLocationViewModel_HiltModules.BindsModule.class,
      PicksPreferencesViewModel_HiltModules.BindsModule.class, PicksViewModel_HiltModules.BindsModule.class,
      SendFlirtViewModel_HiltModules.BindsModule.class, VerificationViewModel_HiltModules.BindsModule.class,
      VisitorsViewModel_HiltModules.BindsModule.class})
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs, so each ViewModelC is built from the retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC through ActivityCBuilderModule. It
   * installs the builder modules for FragmentC and ViewC, making both its children, and exposes
   * their builders through the FragmentComponentManager and ViewComponentManager entry points. The
   * twelve activity injector interfaces place each activity's inject method here. The
   * DefaultViewModelFactories and HiltViewModelFactory entries give activities access to the view
   * model factory setup.
   */
  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
  public abstract static class ActivityC implements MainTabActivity_GeneratedInjector,
      MaintenanceActivity_GeneratedInjector, AccountCreationActivity_GeneratedInjector,
      AgeLockActivity_GeneratedInjector, ConfigPresetsActivity_GeneratedInjector,
      CoreExpSurveyActivity_GeneratedInjector, DebugActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector, LaunchActivity_GeneratedInjector,
      FacebookPhotoSelectionActivity_GeneratedInjector, TestActivity_GeneratedInjector,
      VerificationActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule and handed out by
    // ActivityRetainedC through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component between SingletonC and each activity, a child of SingletonC through
   * ActivityRetainedCBuilderModule and the parent of ActivityC and ViewModelC through the two
   * builder modules in its list. Because ViewModelC hangs here rather than under ActivityC, view
   * models and activities share this level's bindings as their nearest common ancestor. It also
   * installs the saved-state and lifecycle wrapper modules, plus one KeyModule per view model
   * matching the BindsModule list on ViewModelC.
   */
  @Subcomponent(modules = {AccountCreationViewModel_HiltModules.KeyModule.class,
      AccountProfileViewModel_HiltModules.KeyModule.class, ConfigPresetsViewModel_HiltModules.KeyModule.class,
      DebugViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class,
      EditProfileViewModel_HiltModules.KeyModule.class,
      FacebookPhotoSelectionViewModel_HiltModules.KeyModule.class,
      FlirtRequestsViewModel_HiltModules.KeyModule.class, FreshFacesViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class, HotPicksViewModel_HiltModules.KeyModule.class,
      InboxViewModel_HiltModules.KeyModule.class, LaunchViewModel_HiltModules.KeyModule.class,
      LocationPermissionViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class, MessageThreadViewModel_HiltModules.KeyModule.class,
      PaywallViewModel_HiltModules.KeyModule.class, PhoneLoginViewModel_HiltModules.KeyModule.class,
      PicksPreferencesGenderPreferenceViewModel_HiltModules.KeyModule.class,
      PicksPreferencesLocationViewModel_HiltModules.KeyModule.class,
      PicksPreferencesViewModel_HiltModules.KeyModule.class, PicksViewModel_HiltModules.KeyModule.class,
      SendFlirtViewModel_HiltModules.KeyModule.class, VerificationViewModel_HiltModules.KeyModule.class,
      VisitorsViewModel_HiltModules.KeyModule.class})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule and fetched from
    // SingletonC through the ActivityRetainedComponentBuilderEntryPoint wrapper it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, a child of SingletonC through ServiceCBuilderModule. It installs no
   * modules, so FcmService, the only injector here, is filled from singleton-level bindings
   * besides anything the inherited builder interface binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements FcmService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and reached through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {AppDatabaseDiModule.class, ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, HeaderDiModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, PreferencesDiModule.class,
      ServiceDiModule.class, ZendeskModule.class})
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements DownApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed by FragmentC. The subcomponents attribute is what makes ViewWithFragmentC a child of
   * FragmentC, so installing this module elsewhere would move that branch of the tree.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so FragmentC is created under an activity and inherits its bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Lets the FragmentComponentManager entry point on ActivityC, which asks for
     * FragmentComponentBuilder, receive FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC a sibling of FragmentC rather than its child.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Maps the generic ViewComponentBuilder to ViewC.Builder, and ViewComponentBuilderEntryPoint
     * on ActivityC relies on this binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which places ViewModelC beside ActivityC, so view models
   * cannot inject ActivityC or FragmentC bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder, so a request for the generic type in
     * ActivityRetainedC or any of its descendants yields this subcomponent's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, and it registers ActivityC as that component's child.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC,
     * which asks for ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolves ActivityRetainedComponentBuilder, the type requested through SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint wrapper, to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC hangs directly under the root with no activity-level
   * parent.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder for the ServiceComponentManager entry point
     * on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
