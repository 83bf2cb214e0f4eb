/*
 * Builds and wires the app's object graph with Dagger and Hilt: one application-wide component
 * whose child components are created on demand for retained activity state, activities, view
 * models, fragments, views and services. A child asks its parent for the parent's memoized
 * providers, so objects held by `DoubleCheck` in the application component are shared by every
 * screen, service and view model that asks for them. Cheaper bindings, such as preferences, HTTP
 * clients and services, are rebuilt by calling their module method on every request. Components
 * must be built top-down through their builders, because each child's constructor takes the
 * already-built parents it reads from. Requests by key go through per-component
 * `SwitchingProvider` switches that map an integer id to one constructor call.
 */
package com.dorvotia.common.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorvotia.common.activities.MainTabActivity;
import com.dorvotia.common.activities.MainViewModel;
import com.dorvotia.common.activities.MainViewModel_HiltModules;
import com.dorvotia.common.activities.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.activities.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.activities.MaintenanceActivity;
import com.dorvotia.common.activities.MaintenanceActivity_MembersInjector;
import com.dorvotia.common.api.header.AppHeaderInterceptor;
import com.dorvotia.common.api.header.WebappPhoneNumberCheckHeaderInterceptor;
import com.dorvotia.common.api.header.XDownInfoProvider;
import com.dorvotia.common.api.header.di.HeaderDiModule_ProvideAwsHeaderInterceptorFactory;
import com.dorvotia.common.api.header.di.HeaderDiModule_ProvideLanguageHeaderFactory;
import com.dorvotia.common.api.header.di.HeaderDiModule_ProvideXDownInfoFactory;
import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.api.service.AwsService;
import com.dorvotia.common.api.service.BwfNewService;
import com.dorvotia.common.api.service.BwfNextService;
import com.dorvotia.common.api.service.WebAppService;
import com.dorvotia.common.api.service.WebappPhoneNumberCheckService;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideAwsOkHttpClientFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideAwsServiceFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideBwfNewServiceFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideBwfNextServiceFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideLogInterceptorFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideOkHttpClientFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory;
import com.dorvotia.common.api.service.di.ServiceDiModule_ProvideWebappServiceFactory;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardParentView;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardParentView_MembersInjector;
import com.dorvotia.common.database.AppDatabase;
import com.dorvotia.common.database.AppDatabaseDiModule_ProvideAppDatabaseFactory;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.dialogs.supercharge.SuperchargeIntroductionBottomSheetDialog;
import com.dorvotia.common.fcm.FcmService;
import com.dorvotia.common.fcm.FcmService_MembersInjector;
import com.dorvotia.common.feature_account_creation.AccountCreationActivity;
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel;
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel_HiltModules;
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_account_creation.AccountCreationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment;
import com.dorvotia.common.feature_account_creation.section1.AccountCreationAgeConfirmationBottomSheet;
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment;
import com.dorvotia.common.feature_account_profile.AccountProfileViewModel;
import com.dorvotia.common.feature_account_profile.AccountProfileViewModel_HiltModules;
import com.dorvotia.common.feature_account_profile.AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_account_profile.AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_account_profile.MeFragment;
import com.dorvotia.common.feature_age_policy.AgeLockActivity;
import com.dorvotia.common.feature_age_policy.AgeLockActivity_MembersInjector;
import com.dorvotia.common.feature_config_presets.ConfigPresetsActivity;
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences;
import com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel;
import com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel_HiltModules;
import com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper;
import com.dorvotia.common.feature_core_exp_survey.ui.CoreExpSurveyActivity;
import com.dorvotia.common.feature_core_exp_survey.ui.CoreExpSurveyActivity_MembersInjector;
import com.dorvotia.common.feature_debug.DebugActivity;
import com.dorvotia.common.feature_debug.DebugViewModel;
import com.dorvotia.common.feature_debug.DebugViewModel_HiltModules;
import com.dorvotia.common.feature_debug.DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_debug.DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_debug.rating.DebugRatingPromptLocationFragment;
import com.dorvotia.common.feature_edit_profile.EditProfileActivity;
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel;
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel_HiltModules;
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_flirt.ui.paywall.ui.FlirtsPaywallParentDialogFragment;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtFragment;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel_HiltModules;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel;
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel_HiltModules;
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal;
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource;
import com.dorvotia.common.feature_fresh_faces.FreshFacesFragment;
import com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel;
import com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel_HiltModules;
import com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_hot_picks.HotPicksDataManager;
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel;
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel_HiltModules;
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_hot_picks.HotPicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_hot_picks.view.HotPicksFragment;
import com.dorvotia.common.feature_hot_picks.view.HotPicksIntroBottomSheet;
import com.dorvotia.common.feature_hot_picks.view.HotPicksIntroBottomSheet_MembersInjector;
import com.dorvotia.common.feature_inbox.InboxViewModel;
import com.dorvotia.common.feature_inbox.InboxViewModel_HiltModules;
import com.dorvotia.common.feature_inbox.InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_inbox.InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.feature_inbox.views.InboxParentFragment;
import com.dorvotia.common.feature_launch.LaunchActivity;
import com.dorvotia.common.feature_launch.LaunchViewModel;
import com.dorvotia.common.feature_launch.LaunchViewModel_HiltModules;
import com.dorvotia.common.feature_launch.LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_launch.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel;
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel_HiltModules;
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_location_permission.ui.LocationPermissionFragment;
import com.dorvotia.common.feature_login.LoginViewModel;
import com.dorvotia.common.feature_login.LoginViewModel_HiltModules;
import com.dorvotia.common.feature_login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_login.ui.InstantLoginFragment;
import com.dorvotia.common.feature_login.ui.LoginParentFragment;
import com.dorvotia.common.feature_match.MatchFragment;
import com.dorvotia.common.feature_match.MatchFragment_MembersInjector;
import com.dorvotia.common.feature_message_thread.MessageThreadFragment;
import com.dorvotia.common.feature_message_thread.MessageThreadViewModel;
import com.dorvotia.common.feature_message_thread.MessageThreadViewModel_HiltModules;
import com.dorvotia.common.feature_message_thread.MessageThreadViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_message_thread.MessageThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_message_thread.data_manager.IceBreakerGameMenuManager;
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerEditPhotoChallengeFragment;
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerEditPhotoChallengeFragment_MembersInjector;
import com.dorvotia.common.feature_paywall.PaywallViewModel;
import com.dorvotia.common.feature_paywall.PaywallViewModel_HiltModules;
import com.dorvotia.common.feature_paywall.PaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_paywall.PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper;
import com.dorvotia.common.feature_paywall.views.PaywallFragment;
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel;
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel_HiltModules;
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_phone_number_verification.ui.PhoneLoginFragment;
import com.dorvotia.common.feature_phone_number_verification.ui.country_selection.CountrySelectionBottomSheet;
import com.dorvotia.common.feature_picks.PicksFragment;
import com.dorvotia.common.feature_picks.PicksViewModel;
import com.dorvotia.common.feature_picks.PicksViewModel_HiltModules;
import com.dorvotia.common.feature_picks.PicksViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_picks.PicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_picks.modal.GroupPlayIntroductionDialogFragment;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesDataManager;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesModal;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.view.PicksPreferencesOverviewFragment;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceFragment;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.view.group_play.PicksPreferencesGroupPlayPartnerFragment;
import com.dorvotia.common.feature_picks_preferences.view.group_play.PicksPreferencesGroupPlayPartnerOptionsFragment;
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel;
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel_HiltModules;
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_picks_preferences.view.location.edit.PicksPreferencesEditLocationFragment;
import com.dorvotia.common.feature_picks_preferences.view.location.search.PicksPreferencesSearchLocationFragment;
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment;
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment_MembersInjector;
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment;
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment;
import com.dorvotia.common.feature_profile_details.ProfileDetailsFragment_MembersInjector;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionActivity;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel_HiltModules;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment;
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment_MembersInjector;
import com.dorvotia.common.feature_settings.SettingsFragment;
import com.dorvotia.common.feature_settings.SettingsFragment_MembersInjector;
import com.dorvotia.common.feature_test.TestActivity;
import com.dorvotia.common.feature_verification.VerificationActivity;
import com.dorvotia.common.feature_verification.VerificationViewModel;
import com.dorvotia.common.feature_verification.VerificationViewModel_HiltModules;
import com.dorvotia.common.feature_verification.VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_verification.VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment;
import com.dorvotia.common.feature_visitors.VisitorsViewModel;
import com.dorvotia.common.feature_visitors.VisitorsViewModel_HiltModules;
import com.dorvotia.common.feature_visitors.VisitorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvotia.common.feature_visitors.VisitorsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterActivityStatusSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterActivityStatusSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterAgeRangeSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterAgeRangeSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterDistancePrefSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterDistancePrefSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGendersSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGendersSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGroupPlayIntentionSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterGroupPlayIntentionSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterIntentionsSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterIntentionsSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterPartnerSelectionSheet;
import com.dorvotia.common.feature_visitors.filters.views.VisitorsFilterPartnerSelectionSheet_MembersInjector;
import com.dorvotia.common.feature_visitors.liked_history.LikedHistoryFragment;
import com.dorvotia.common.feature_visitors.list.VisitorsFragment;
import com.dorvotia.common.feature_visitors.pager.VisitorsPagerFragment;
import com.dorvotia.common.feature_visitors.profile_pagination.VisitorsProfilePaginationDialogFragment;
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;
import com.dorvotia.common.fragment.SafeTransactionDialogFragment;
import com.dorvotia.common.managers.AppLoginHelper;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AccountCreationPref;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.InstantLoginPreferences;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideAppPrefFactory;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideInstantLoginPrefFactory;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideProfileCreationPrefFactory;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideRatingPrefFactory;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideRuntimePermissionPrefFactory;
import com.dorvotia.common.preferences.PreferencesDiModule_ProvideSensitiveContentPrefFactory;
import com.dorvotia.common.preferences.RatingPreferences;
import com.dorvotia.common.preferences.RuntimePermissionPref;
import com.dorvotia.common.preferences.SensitiveContentPreferences;
import com.dorvotia.common.third_party_service.ZendeskHelper;
import com.dorvotia.common.third_party_service.zendesk.ZendeskModule_ProvideZendeskHelperFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the root component and all of its child component and builder classes; nothing
 * outside it can build a component except through `builder()`.
 */
public final class DaggerDownApplication_HiltComponents_SingletonC {
  /**
   * Private so that `builder()` is the only way to start the graph; no instance of the holder
   * itself is ever needed.
   */
  private DaggerDownApplication_HiltComponents_SingletonC() {
  }

  /**
   * Starts a fresh root graph; each call yields an unconfigured builder, and each built component
   * owns its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module for the root component; `build()` refuses to run until
   * that module has been supplied.
   */
  public static final class Builder {
    /**
     * Stays null until `applicationContextModule(...)` is called; `build()` checks it rather than
     * letting a null reach the component, where every context-based binding would fail later.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects a null module at once with a NullPointerException from `Preconditions.checkNotNull`,
     * and returns the same builder so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Produces the application-wide component, whose constructor also wires all memoized providers
     * before returning.
     */
    public DownApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the context module was never supplied, so a missing setup
      // call fails here instead of at the first injection.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component. It holds the memoized providers that give one instance per component for the
   * repositories, data managers and helpers. Its package-level methods rebuild the cheaper objects
   * (preferences, interceptors, OkHttp clients, Retrofit-style services) on every call. Child
   * components keep a reference to it and call both kinds directly.
   */
  private static final class SingletonCImpl extends DownApplication_HiltComponents.SingletonC {
    /**
     * Sole source of the application `Context`; every context-based binding passes this module to
     * `ApplicationContextModule_ProvideContextFactory.provideContext`, and the switch in
     * `SwitchingProvider.get()` reads it as well.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each `SwitchingProvider` and child builder, so that they can reach
     * the other bindings of this component when `get()` finally runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared instance: the `DoubleCheck` wrapper builds the repository on the first `get()` and
     * returns that same object afterwards. It is read by `MaintenanceActivity`,
     * `SettingsFragment`, `AppLoginHelper`, `LaunchViewModel` and `MainViewModel`.
     */
    Provider<BwfNewRepository> bwfNewRepositoryProvider;

    Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider;

    /**
     * Memoized so the one `AppDbHelper`, and the single `appDatabase()` call made for it, is
     * shared by `WebAppRepository`, `DpsManager`, `AppLoginHelper` and `LaunchViewModel`.
     */
    Provider<AppDbHelper> appDbHelperProvider;

    /**
     * The most widely shared object in this graph. Almost every data manager, most view models,
     * and several fragments and views receive this one memoized instance, so any state it keeps is
     * seen app-wide.
     */
    Provider<WebAppRepository> webAppRepositoryProvider;

    Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

    Provider<BwfNextRepository> bwfNextRepositoryProvider;

    /**
     * One shared `DpsManager`, given to picks, visitors, edit-profile and main view models as well
     * as `ProfileCardParentView` and `ProfileDetailsFragment`.
     */
    Provider<DpsManager> dpsManagerProvider;

    /**
     * Shared visitors data manager; the seven visitor filter sheets and several view models all
     * receive this same object, so a filter changed in one sheet is visible to the others through
     * it.
     */
    Provider<VisitorsDataManager> visitorsDataManagerProvider;

    Provider<FreshFacesDataSource> freshFacesDataSourceProvider;

    Provider<MatchesDataManager> matchesDataManagerProvider;

    Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider;

    /**
     * Memoized login helper. Its first `get()` forces creation of seven other memoized objects
     * (see case 7 in `SwitchingProvider.get()`), so the first login-related screen pays that cost.
     */
    Provider<AppLoginHelper> appLoginHelperProvider;

    Provider<IceBreakerGameMenuManager> iceBreakerGameMenuManagerProvider;

    Provider<PicksPreferencesDataManager> picksPreferencesDataManagerProvider;

    /**
     * Stores the module before `initialize` runs. `initialize` only wraps providers and builds
     * nothing, so no binding is created during construction; objects appear lazily at their first
     * `get()`.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Computes the language header value from the context on every call. The value is passed into
     * the app and phone-check interceptors when they are created, so each new interceptor reads it
     * afresh.
     */
    String languageHeaderString() {
      return HeaderDiModule_ProvideLanguageHeaderFactory.provideLanguageHeader(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Not memoized here: every consumer's request calls `provideAppPref` again with the
     * application context. Whether the returned objects share state depends on that module method;
     * nothing in this component caches it.
     */
    AppPref appPref() {
      return PreferencesDiModule_ProvideAppPrefFactory.provideAppPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds the header info provider from the context plus a freshly requested `AppPref`; it is
     * used by both the app interceptor and the phone-number-check interceptor.
     */
    XDownInfoProvider xDownInfoProvider() {
      return HeaderDiModule_ProvideXDownInfoFactory.provideXDownInfo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appPref());
    }

    /**
     * Assembles the main request interceptor from the language header, header info and
     * preferences. Each call creates a new interceptor, because it uses `new` directly rather than
     * a cached provider.
     */
    AppHeaderInterceptor appHeaderInterceptor() {
      return new AppHeaderInterceptor(languageHeaderString(), xDownInfoProvider(), appPref());
    }

    /**
     * HTTP client for the main back ends: the app header interceptor plus the shared logging
     * interceptor. `bwfNewService`, `webAppService` and `bwfNextService` each call this
     * separately, so each service construction goes through the client module method again.
     */
    OkHttpClient appOKHttpOkHttpClient() {
      return ServiceDiModule_ProvideOkHttpClientFactory.provideOkHttpClient(appHeaderInterceptor(), ServiceDiModule_ProvideLogInterceptorFactory.provideLogInterceptor());
    }

    /**
     * Wraps the main client into the service consumed only by `BwfNewRepository` (case 0), which
     * is memoized, so in this graph it is built once per component.
     */
    BwfNewService bwfNewService() {
      return ServiceDiModule_ProvideBwfNewServiceFactory.provideBwfNewService(appOKHttpOkHttpClient());
    }

    /**
     * Not memoized: `AppLoginHelper`, `LaunchViewModel`, `MainViewModel` and `AgeLockActivity`
     * each trigger their own `provideZendeskHelper` call.
     */
    ZendeskHelper zendeskHelper() {
      return ZendeskModule_ProvideZendeskHelperFactory.provideZendeskHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Uses the same main client configuration as the other app services; it is consumed only when
     * `WebAppRepository` (case 2) is first built.
     */
    WebAppService webAppService() {
      return ServiceDiModule_ProvideWebappServiceFactory.provideWebappService(appOKHttpOkHttpClient());
    }

    /**
     * Phone-number-check variant of the header interceptor: it takes the language header and
     * header info but, unlike `AppHeaderInterceptor`, no `AppPref`.
     */
    WebappPhoneNumberCheckHeaderInterceptor webappPhoneNumberCheckHeaderInterceptor() {
      return new WebappPhoneNumberCheckHeaderInterceptor(languageHeaderString(), xDownInfoProvider());
    }

    /**
     * A second client configuration, with the phone-check interceptor in place of the app
     * interceptor and the same logging interceptor, so phone-number-check calls carry a different
     * header set from other web app calls.
     */
    OkHttpClient webappPhoneNumberCheckOKHttpOkHttpClient() {
      return ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory.provideWebappPhoneNumberCheckOkHttpClient(webappPhoneNumberCheckHeaderInterceptor(), ServiceDiModule_ProvideLogInterceptorFactory.provideLogInterceptor());
    }

    /**
     * Built on the phone-check client and passed only into `WebAppRepository` alongside the
     * regular `WebAppService`, so that repository holds two differently configured services.
     */
    WebappPhoneNumberCheckService webappPhoneNumberCheckService() {
      return ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory.provideWebappPhoneNumberCheckService(webappPhoneNumberCheckOKHttpOkHttpClient());
    }

    /**
     * Called only from case 3, and that result is memoized, so the database module method runs
     * once per root component through this path.
     */
    AppDatabase appDatabase() {
      return AppDatabaseDiModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Constructed directly with the context instead of through a module method; it is requested
     * anew by `WebAppRepository` and `ConfigPresetsViewModel`.
     */
    ConfigPresetsPreferences configPresetsPreferences() {
      return new ConfigPresetsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Instant-login preferences, requested afresh for `WebAppRepository`, `AppLoginHelper`,
     * `LaunchViewModel` and `LoginViewModel`.
     */
    InstantLoginPreferences instantLoginPreferences() {
      return PreferencesDiModule_ProvideInstantLoginPrefFactory.provideInstantLoginPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Rating preferences, used by `RatingPromptDataSource` and `DebugViewModel`; each request
     * calls the module again.
     */
    RatingPreferences ratingPreferences() {
      return PreferencesDiModule_ProvideRatingPrefFactory.provideRatingPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Third service on the main client; it feeds `BwfNextRepository` (case 5), which also receives
     * the AWS service.
     */
    BwfNextService bwfNextService() {
      return ServiceDiModule_ProvideBwfNextServiceFactory.provideBwfNextService(appOKHttpOkHttpClient());
    }

    /**
     * Third client configuration: an AWS-specific header interceptor, which takes no arguments,
     * plus the logging interceptor. It does not use the language header or app preferences.
     */
    OkHttpClient awsOKHttpOkHttpClient() {
      return ServiceDiModule_ProvideAwsOkHttpClientFactory.provideAwsOkHttpClient(HeaderDiModule_ProvideAwsHeaderInterceptorFactory.provideAwsHeaderInterceptor(), ServiceDiModule_ProvideLogInterceptorFactory.provideLogInterceptor());
    }

    /**
     * Built only for `BwfNextRepository`. Because that repository is memoized, this runs once per
     * component in the shown graph.
     */
    AwsService awsService() {
      return ServiceDiModule_ProvideAwsServiceFactory.provideAwsService(awsOKHttpOkHttpClient());
    }

    /**
     * Sensitive-content preferences, requested for `VisitorsViewModel`, `ProfileCardParentView`
     * and `SensitiveContentDialogFragment`.
     */
    SensitiveContentPreferences sensitiveContentPreferences() {
      return PreferencesDiModule_ProvideSensitiveContentPrefFactory.provideSensitiveContentPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Account-creation preferences, read by the account-creation, launch and main view models.
     */
    AccountCreationPref accountCreationPref() {
      return PreferencesDiModule_ProvideProfileCreationPrefFactory.provideProfileCreationPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Runtime permission preferences; the only consumer in this graph is `LaunchViewModel`.
     */
    RuntimePermissionPref runtimePermissionPref() {
      return PreferencesDiModule_ProvideRuntimePermissionPrefFactory.provideRuntimePermissionPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps each `SwitchingProvider` in `DoubleCheck` so the first `get()` creates the object and
     * later calls return it. The ids are switch keys, not creation order: appDbHelper (3) is
     * assigned before webAppRepository (2). Assignment order matters little, because no `get()`
     * can run until the constructor has returned and all fields are set.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // `DoubleCheck.provider` adds synchronized, once-only creation, so two threads asking at the
      // same moment still receive one instance.
      this.bwfNewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BwfNewRepository>(singletonCImpl, 0));
      this.coreExpSurveyHelperProvider = DoubleCheck.provider(new SwitchingProvider<CoreExpSurveyHelper>(singletonCImpl, 1));
      // Id 3 must point to the `AppDbHelper` case; swapping ids between fields would hand the
      // wrong type through the unchecked cast and fail with ClassCastException at the caller.
      this.appDbHelperProvider = DoubleCheck.provider(new SwitchingProvider<AppDbHelper>(singletonCImpl, 3));
      this.webAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WebAppRepository>(singletonCImpl, 2));
      this.ratingPromptDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RatingPromptDataSource>(singletonCImpl, 4));
      this.bwfNextRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BwfNextRepository>(singletonCImpl, 5));
      this.dpsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DpsManager>(singletonCImpl, 6));
      this.visitorsDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisitorsDataManager>(singletonCImpl, 8));
      this.freshFacesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FreshFacesDataSource>(singletonCImpl, 9));
      this.matchesDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<MatchesDataManager>(singletonCImpl, 10));
      this.discountPaywallCountdownHelperProvider = DoubleCheck.provider(new SwitchingProvider<DiscountPaywallCountdownHelper>(singletonCImpl, 11));
      // Id 7 is bound after ids 8 to 11, which is harmless: case 7 reads those fields only when it
      // runs, by which time every field has been assigned.
      this.appLoginHelperProvider = DoubleCheck.provider(new SwitchingProvider<AppLoginHelper>(singletonCImpl, 7));
      this.iceBreakerGameMenuManagerProvider = DoubleCheck.provider(new SwitchingProvider<IceBreakerGameMenuManager>(singletonCImpl, 12));
      this.picksPreferencesDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<PicksPreferencesDataManager>(singletonCImpl, 13));
    }

    /**
     * Nothing is field-injected into the application object, so this satisfies the component
     * interface without doing any work.
     */
    @Override
    public void injectDownApplication(DownApplication downApplication) {
    }

    /**
     * Returns an empty set, so no value is contributed to this multibinding and the library falls
     * back to its default handling.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this root. The retained component it builds gets its
     * own `HotPicksDataManager` and lifecycle, while it shares every singleton kept here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get a child component that knows only this root, so services never see
     * activity-retained bindings such as `HotPicksDataManager`.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves every memoized binding of the root: the integer picks the constructor to
     * call. This keeps the per-binding cost to one small object instead of a class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; it must match a case below and the type parameter the caller
       * expects.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case pulls dependencies at call time: memoized ones through the root's
        // `DoubleCheck` providers, cheap ones through the root's builder methods. Asking for one
        // object can therefore create a chain of others the first time.
        switch (id) {
          case 0: // com.dorvotia.common.api.repository.BwfNewRepository 
          // Needs the BWF-new service, which goes through the main client and app interceptor, and
          // a new `AppPref`.
          return (T) new BwfNewRepository(singletonCImpl.bwfNewService(), singletonCImpl.appPref());

          case 1: // com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper 
          return (T) new CoreExpSurveyHelper(singletonCImpl.appPref());

          case 2: // com.dorvotia.common.api.repository.WebAppRepository 
          // The widest constructor in the root: context, two differently configured web app
          // services, the shared `AppDbHelper` (created here if it does not exist yet), `AppPref`,
          // config-preset preferences and instant-login preferences.
          return (T) new WebAppRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppService(), singletonCImpl.webappPhoneNumberCheckService(), singletonCImpl.appDbHelperProvider.get(), singletonCImpl.appPref(), singletonCImpl.configPresetsPreferences(), singletonCImpl.instantLoginPreferences());

          case 3: // com.dorvotia.common.database.AppDbHelper 
          // Only consumer of `appDatabase()`; being memoized, it ensures one database object per
          // root component along this path.
          return (T) new AppDbHelper(singletonCImpl.appDatabase());

          case 4: // com.dorvotia.common.feature_rating.RatingPromptDataSource 
          // Depends on the memoized `WebAppRepository`, so a first request here also creates the
          // repository and, through it, `AppDbHelper`.
          return (T) new RatingPromptDataSource(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.ratingPreferences());

          case 5: // com.dorvotia.common.api.repository.BwfNextRepository 
          // Combines the main-client BWF-next service with the AWS-client service, so this
          // repository talks through two separate client configurations.
          return (T) new BwfNextRepository(singletonCImpl.bwfNextService(), singletonCImpl.awsService());

          case 6: // com.dorvotia.common.managers.DpsManager 
          // Shares the same repository and database helper instances as every other consumer, plus
          // a new `AppPref`.
          return (T) new DpsManager(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appDbHelperProvider.get(), singletonCImpl.appPref());

          case 7: // com.dorvotia.common.managers.AppLoginHelper 
          // Example of the first `get()`: 2 builds the repository, which triggers 3; then 5, 0, 6,
          // 8, 9 and 10 are built; 11 follows; `AppPref`, instant-login prefs and a Zendesk helper
          // are requested fresh. Later requests reuse all the memoized parts.
          return (T) new AppLoginHelper(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.bwfNextRepositoryProvider.get(), singletonCImpl.bwfNewRepositoryProvider.get(), singletonCImpl.appDbHelperProvider.get(), singletonCImpl.dpsManagerProvider.get(), singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.freshFacesDataSourceProvider.get(), singletonCImpl.matchesDataManagerProvider.get(), singletonCImpl.appPref(), singletonCImpl.instantLoginPreferences(), singletonCImpl.discountPaywallCountdownHelperProvider.get(), singletonCImpl.zendeskHelper());

          case 8: // com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager 
          // Visitors manager built on the shared repository; the filter sheets, several view
          // models and `ProfileCardParentView` all reach this one object.
          return (T) new VisitorsDataManager(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref());

          case 9: // com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource 
          // Fresh-faces source on the shared repository; `AppLoginHelper`, `FreshFacesViewModel`
          // and `LaunchViewModel` share it.
          return (T) new FreshFacesDataSource(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref());

          case 10: // com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager 
          // Matches manager, the only data manager here that also takes the application context.
          return (T) new MatchesDataManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref());

          case 11: // com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper 
          // Depends only on `AppPref`; shared by `AppLoginHelper` and `MainViewModel` through the
          // memoized provider.
          return (T) new DiscountPaywallCountdownHelper(singletonCImpl.appPref());

          case 12: // com.dorvotia.common.feature_message_thread.data_manager.IceBreakerGameMenuManager 
          // Ice breaker menu manager, consumed in this graph only by `MainViewModel`.
          return (T) new IceBreakerGameMenuManager(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref());

          case 13: // com.dorvotia.common.feature_picks_preferences.PicksPreferencesDataManager 
          // Needs only `AppPref`; shared by every `PicksPreferencesViewModel` created in the app.
          return (T) new PicksPreferencesDataManager(singletonCImpl.appPref());

          // Reached only if a provider was built with an id that has no case; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that sits between the root and each activity component. The activity components
   * built from it share its `ActivityRetainedLifecycle` and `HotPicksDataManager`, and their view
   * models reach those bindings through it as well.
   */
  private static final class ActivityRetainedCImpl extends DownApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized so the lifecycle object passed to consumers is the same each time for this retained
     * component.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Scoped here rather than in the root: each retained component has its own hot picks manager,
     * while the repository inside it is the app-wide shared one.
     */
    Provider<HotPicksDataManager> hotPicksDataManagerProvider;

    /**
     * The saved-state holder is only passed into `initialize`; the bindings shown here do not read
     * it.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;


      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Lifecycle provider (id 0), wrapped once-only like the root's providers.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      // Hot picks manager provider (id 1); `HotPicksViewModel`, `MainViewModel` and
      // `ProfileCardParentView` read it through `activityRetainedCImpl`.
      this.hotPicksDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<HotPicksDataManager>(singletonCImpl, activityRetainedCImpl, 1));
    }

    /**
     * Every activity component built from here points back at this retained component, so
     * activities built from the same retained component get the same hot picks manager.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the memoized lifecycle, so repeated calls observe one object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's provider, with access to both this component and the
     * root for dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a library factory method with no inputs from the app graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.dorvotia.common.feature_hot_picks.HotPicksDataManager 
          // Reaches up to the root for the shared repository and a new `AppPref`.
          return (T) new HotPicksDataManager(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder that Hilt fills with a saved-state holder before calling `build()`.
   */
  private static final class ActivityRetainedCBuilder implements DownApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected right away with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DownApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if `savedStateHandleHolder(...)` was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-level component: performs activity field injection, supplies view model keys and
   * factories, and builds fragment, view and view model components. It has no memoized bindings of
   * its own; every injected object comes from the root or the retained component.
   */
  private static final class ActivityCImpl extends DownApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Nothing is field-injected into this activity; the method still has to exist because the
     * component interface declares it.
     */
    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
    }

    @Override
    public void injectMainTabActivity(MainTabActivity mainTabActivity) {
    }

    /**
     * Delegates to the helper that sets the repository field.
     */
    @Override
    public void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity) {
      // The helper's return value is ignored; only the side effect of filling fields matters.
      injectMaintenanceActivity2(maintenanceActivity);
    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
    }

    /**
     * Field-injects a Zendesk helper; it is a new one from `zendeskHelper()`, not one shared with
     * other consumers.
     */
    @Override
    public void injectAgeLockActivity(AgeLockActivity ageLockActivity) {
      injectAgeLockActivity2(ageLockActivity);
    }

    @Override
    public void injectAccountCreationActivity(AccountCreationActivity accountCreationActivity) {
    }

    @Override
    public void injectConfigPresetsActivity(ConfigPresetsActivity configPresetsActivity) {
    }

    @Override
    public void injectDebugActivity(DebugActivity debugActivity) {
    }

    @Override
    public void injectFacebookPhotoSelectionActivity(
        FacebookPhotoSelectionActivity facebookPhotoSelectionActivity) {
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
    }

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
    }

    /**
     * Sets two fields: the shared survey helper and a new `AppPref`.
     */
    @Override
    public void injectCoreExpSurveyActivity(CoreExpSurveyActivity coreExpSurveyActivity) {
      injectCoreExpSurveyActivity2(coreExpSurveyActivity);
    }

    /**
     * Creates a new view model factory each call, pairing the current key map with a new
     * `ViewModelCBuilder`. Fragments reuse this method, so they see the same set of view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Rebuilds the 24-entry key map on every call and wraps it so lookups by `Class` resolve
     * through the class-name strings.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * View model components get only the root and retained components, not this activity
     * component, so view models cannot depend on activity-level objects.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment components keep this activity component so that they can delegate view model
     * factory requests to it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views attached directly to the activity get a component that knows the root, retained and
     * activity components.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * One entry per view model class, keyed by its class-name string and valued by its
     * `KeyModule.provide()` flag. Guava's `build()` throws on a duplicate key, so a new view model
     * needs exactly one entry here and a matching one in `ViewModelCImpl`.
     */
    ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      return ImmutableMap.<String, Boolean>builderWithExpectedSize(24).put(AccountCreationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AccountCreationViewModel_HiltModules.KeyModule.provide())).put(AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(AccountProfileViewModel_HiltModules.KeyModule.provide())).put(ConfigPresetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(ConfigPresetsViewModel_HiltModules.KeyModule.provide())).put(DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(DebugViewModel_HiltModules.KeyModule.provide())).put(EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(EditProfileViewModel_HiltModules.KeyModule.provide())).put(FacebookPhotoSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FacebookPhotoSelectionViewModel_HiltModules.KeyModule.provide())).put(FlirtRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FlirtRequestsViewModel_HiltModules.KeyModule.provide())).put(FreshFacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(FreshFacesViewModel_HiltModules.KeyModule.provide())).put(HotPicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(HotPicksViewModel_HiltModules.KeyModule.provide())).put(InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(InboxViewModel_HiltModules.KeyModule.provide())).put(LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LaunchViewModel_HiltModules.KeyModule.provide())).put(LocationPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LocationPermissionViewModel_HiltModules.KeyModule.provide())).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(LoginViewModel_HiltModules.KeyModule.provide())).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MainViewModel_HiltModules.KeyModule.provide())).put(MessageThreadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(MessageThreadViewModel_HiltModules.KeyModule.provide())).put(PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PaywallViewModel_HiltModules.KeyModule.provide())).put(PhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PhoneLoginViewModel_HiltModules.KeyModule.provide())).put(PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PicksPreferencesGenderPreferenceViewModel_HiltModules.KeyModule.provide())).put(PicksPreferencesLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PicksPreferencesLocationViewModel_HiltModules.KeyModule.provide())).put(PicksPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PicksPreferencesViewModel_HiltModules.KeyModule.provide())).put(PicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(PicksViewModel_HiltModules.KeyModule.provide())).put(SendFlirtViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(SendFlirtViewModel_HiltModules.KeyModule.provide())).put(VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(VerificationViewModel_HiltModules.KeyModule.provide())).put(VisitorsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, Boolean.valueOf(VisitorsViewModel_HiltModules.KeyModule.provide())).build();
    }

    /**
     * Sets the memoized `BwfNewRepository` on the activity and hands the same instance back.
     */
    private MaintenanceActivity injectMaintenanceActivity2(MaintenanceActivity instance) {
      MaintenanceActivity_MembersInjector.injectRepository(instance, singletonCImpl.bwfNewRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets a new Zendesk helper; each age-lock activity receives its own.
     */
    private AgeLockActivity injectAgeLockActivity2(AgeLockActivity instance) {
      AgeLockActivity_MembersInjector.injectZendeskHelper(instance, singletonCImpl.zendeskHelper());
      return instance;
    }

    /**
     * Sets the helper before `AppPref`; the two setters are independent, so their order carries no
     * dependency.
     */
    private CoreExpSurveyActivity injectCoreExpSurveyActivity2(CoreExpSurveyActivity instance) {
      CoreExpSurveyActivity_MembersInjector.injectHelper(instance, singletonCImpl.coreExpSurveyHelperProvider.get());
      CoreExpSurveyActivity_MembersInjector.injectPref(instance, singletonCImpl.appPref());
      return instance;
    }

    /**
     * Collects the two inputs required for each view model component. Hilt supplies them per view
     * model creation, after which `build()` creates the component.
     */
    private static final class ViewModelCBuilder implements DownApplication_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      /**
       * Both inputs are checked; a missing one stops the build with IllegalStateException before
       * any view model is constructed.
       */
      @Override
      public DownApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // A new `ViewModelCImpl` is made per build, so each view model gets its own set of
        // unmemoized providers.
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Builder for views hosted directly in an activity; it needs only the view instance.
     */
    private static final class ViewCBuilder implements DownApplication_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        // A null view is rejected immediately.
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public DownApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        // Passes all three parent components so the view can draw on root-level and retained-level
        // bindings.
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Per-view-model component that exposes a class-keyed map of providers. Its providers are not
     * wrapped in `DoubleCheck`, so every `get()` builds a new view model; keeping one instance per
     * owner depends on whichever store requests it.
     */
    private static final class ViewModelCImpl extends DownApplication_HiltComponents.ViewModelC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      Provider<AccountCreationViewModel> accountCreationViewModelProvider;

      Provider<AccountProfileViewModel> accountProfileViewModelProvider;

      Provider<ConfigPresetsViewModel> configPresetsViewModelProvider;

      Provider<DebugViewModel> debugViewModelProvider;

      Provider<EditProfileViewModel> editProfileViewModelProvider;

      Provider<FacebookPhotoSelectionViewModel> facebookPhotoSelectionViewModelProvider;

      Provider<FlirtRequestsViewModel> flirtRequestsViewModelProvider;

      Provider<FreshFacesViewModel> freshFacesViewModelProvider;

      Provider<HotPicksViewModel> hotPicksViewModelProvider;

      Provider<InboxViewModel> inboxViewModelProvider;

      Provider<LaunchViewModel> launchViewModelProvider;

      Provider<LocationPermissionViewModel> locationPermissionViewModelProvider;

      Provider<LoginViewModel> loginViewModelProvider;

      Provider<MainViewModel> mainViewModelProvider;

      Provider<MessageThreadViewModel> messageThreadViewModelProvider;

      Provider<PaywallViewModel> paywallViewModelProvider;

      Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

      Provider<PicksPreferencesGenderPreferenceViewModel> picksPreferencesGenderPreferenceViewModelProvider;

      Provider<PicksPreferencesLocationViewModel> picksPreferencesLocationViewModelProvider;

      Provider<PicksPreferencesViewModel> picksPreferencesViewModelProvider;

      Provider<PicksViewModel> picksViewModelProvider;

      Provider<SendFlirtViewModel> sendFlirtViewModelProvider;

      Provider<VerificationViewModel> verificationViewModelProvider;

      Provider<VisitorsViewModel> visitorsViewModelProvider;

      /**
       * The saved-state handle and lifecycle are passed only to `initialize`; none of the view
       * model constructors in the switch takes them.
       */
      ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;


        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        // Plain `SwitchingProvider`s without memoization; the ids 0 to 23 match the switch cases
        // and the entries in the view model map.
        this.accountCreationViewModelProvider = new SwitchingProvider<AccountCreationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.accountProfileViewModelProvider = new SwitchingProvider<AccountProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.configPresetsViewModelProvider = new SwitchingProvider<ConfigPresetsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.debugViewModelProvider = new SwitchingProvider<DebugViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.editProfileViewModelProvider = new SwitchingProvider<EditProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.facebookPhotoSelectionViewModelProvider = new SwitchingProvider<FacebookPhotoSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.flirtRequestsViewModelProvider = new SwitchingProvider<FlirtRequestsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.freshFacesViewModelProvider = new SwitchingProvider<FreshFacesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.hotPicksViewModelProvider = new SwitchingProvider<HotPicksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.inboxViewModelProvider = new SwitchingProvider<InboxViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.launchViewModelProvider = new SwitchingProvider<LaunchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.locationPermissionViewModelProvider = new SwitchingProvider<LocationPermissionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
        this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        this.messageThreadViewModelProvider = new SwitchingProvider<MessageThreadViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
        this.paywallViewModelProvider = new SwitchingProvider<PaywallViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
        this.phoneLoginViewModelProvider = new SwitchingProvider<PhoneLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
        this.picksPreferencesGenderPreferenceViewModelProvider = new SwitchingProvider<PicksPreferencesGenderPreferenceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
        this.picksPreferencesLocationViewModelProvider = new SwitchingProvider<PicksPreferencesLocationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
        this.picksPreferencesViewModelProvider = new SwitchingProvider<PicksPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
        this.picksViewModelProvider = new SwitchingProvider<PicksViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
        this.sendFlirtViewModelProvider = new SwitchingProvider<SendFlirtViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
        this.verificationViewModelProvider = new SwitchingProvider<VerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
        this.visitorsViewModelProvider = new SwitchingProvider<VisitorsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      }

      /**
       * Wraps the string-keyed map so a lookup by view model `Class` finds its provider by name.
       */
      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
      }

      /**
       * Empty: no view model in this graph is built through an assisted factory.
       */
      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.<Class<?>, Object>of();
      }

      /**
       * Must list the same 24 class names as `keySetMapOfClassOfAndBooleanBuilder`; the raw casts
       * make each typed provider fit the `Provider<ViewModel>` value type.
       */
      ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder(
          ) {
        return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(24).put(AccountCreationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) accountCreationViewModelProvider)).put(AccountProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) accountProfileViewModelProvider)).put(ConfigPresetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) configPresetsViewModelProvider)).put(DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) debugViewModelProvider)).put(EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) editProfileViewModelProvider)).put(FacebookPhotoSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) facebookPhotoSelectionViewModelProvider)).put(FlirtRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) flirtRequestsViewModelProvider)).put(FreshFacesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) freshFacesViewModelProvider)).put(HotPicksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) hotPicksViewModelProvider)).put(InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) inboxViewModelProvider)).put(LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) launchViewModelProvider)).put(LocationPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) locationPermissionViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) loginViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) mainViewModelProvider)).put(MessageThreadViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) messageThreadViewModelProvider)).put(PaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) paywallViewModelProvider)).put(PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) phoneLoginViewModelProvider)).put(PicksPreferencesGenderPreferenceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) picksPreferencesGenderPreferenceViewModelProvider)).put(PicksPreferencesLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) picksPreferencesLocationViewModelProvider)).put(PicksPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) picksPreferencesViewModelProvider)).put(PicksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) picksViewModelProvider)).put(SendFlirtViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) sendFlirtViewModelProvider)).put(VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) verificationViewModelProvider)).put(VisitorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((javax.inject.Provider) visitorsViewModelProvider)).build();
      }

      /**
       * Id switch for view model construction, with access to the root, retained and view model
       * components.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case wires a view model from root singletons, per-call root bindings and, for hot
          // picks and main, the retained component's manager.
          switch (id) {
            case 0: // com.dorvotia.common.feature_account_creation.AccountCreationViewModel 
            // Gets the application context, the shared BWF-next repository and two new preference
            // objects.
            return (T) new AccountCreationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bwfNextRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.accountCreationPref());

            case 1: // com.dorvotia.common.feature_account_profile.AccountProfileViewModel 
            // Among the root singletons it receives is the rating prompt data source, whose first
            // creation also creates the repository.
            return (T) new AccountProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.ratingPromptDataSourceProvider.get());

            case 2: // com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel 
            return (T) new ConfigPresetsViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.configPresetsPreferences());

            case 3: // com.dorvotia.common.feature_debug.DebugViewModel 
            // The debug view model sees the shared visitors manager and survey helper, so changes
            // it makes through them show up in the rest of the app.
            return (T) new DebugViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.appPref(), singletonCImpl.ratingPreferences(), singletonCImpl.coreExpSurveyHelperProvider.get());

            case 4: // com.dorvotia.common.feature_edit_profile.EditProfileViewModel 
            // Edit profile uses the shared repositories and `DpsManager` and no preferences.
            return (T) new EditProfileViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.bwfNextRepositoryProvider.get(), singletonCImpl.dpsManagerProvider.get());

            case 5: // com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel 
            // The shared `AppLoginHelper` is its only dependency; the first such view model may
            // trigger the whole login-helper chain from the root's case 7.
            return (T) new FacebookPhotoSelectionViewModel(singletonCImpl.appLoginHelperProvider.get());

            case 6: // com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel 
            return (T) new FlirtRequestsViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.matchesDataManagerProvider.get());

            case 7: // com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel 
            return (T) new FreshFacesViewModel(singletonCImpl.appPref(), singletonCImpl.freshFacesDataSourceProvider.get(), singletonCImpl.webAppRepositoryProvider.get());

            case 8: // com.dorvotia.common.feature_hot_picks.HotPicksViewModel 
            // Takes the hot picks manager from the retained component, so two hot picks view
            // models under one retained component share it, while other retained components have
            // their own.
            return (T) new HotPicksViewModel(singletonCImpl.appPref(), activityRetainedCImpl.hotPicksDataManagerProvider.get(), singletonCImpl.webAppRepositoryProvider.get());

            case 9: // com.dorvotia.common.feature_inbox.InboxViewModel 
            return (T) new InboxViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.matchesDataManagerProvider.get(), singletonCImpl.visitorsDataManagerProvider.get());

            case 10: // com.dorvotia.common.feature_launch.LaunchViewModel 
            // The largest view model dependency set: four preference objects built for this call,
            // six root singletons including `AppLoginHelper`, and a new Zendesk helper.
            return (T) new LaunchViewModel(singletonCImpl.appPref(), singletonCImpl.runtimePermissionPref(), singletonCImpl.instantLoginPreferences(), singletonCImpl.accountCreationPref(), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.bwfNewRepositoryProvider.get(), singletonCImpl.appDbHelperProvider.get(), singletonCImpl.appLoginHelperProvider.get(), singletonCImpl.freshFacesDataSourceProvider.get(), singletonCImpl.ratingPromptDataSourceProvider.get(), singletonCImpl.zendeskHelper());

            case 11: // com.dorvotia.common.feature_location_permission.LocationPermissionViewModel 
            // No dependencies, so the provider adds nothing beyond allowing the class to be
            // requested through the map.
            return (T) new LocationPermissionViewModel();

            case 12: // com.dorvotia.common.feature_login.LoginViewModel 
            return (T) new LoginViewModel(singletonCImpl.appPref(), singletonCImpl.appLoginHelperProvider.get(), singletonCImpl.instantLoginPreferences());

            case 13: // com.dorvotia.common.activities.MainViewModel 
            // Main view model draws on the retained hot picks manager as well as most root
            // singletons; creating it is likely to initialize much of the graph on first use.
            return (T) new MainViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.bwfNewRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.dpsManagerProvider.get(), activityRetainedCImpl.hotPicksDataManagerProvider.get(), singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.matchesDataManagerProvider.get(), singletonCImpl.iceBreakerGameMenuManagerProvider.get(), singletonCImpl.accountCreationPref(), singletonCImpl.ratingPromptDataSourceProvider.get(), singletonCImpl.discountPaywallCountdownHelperProvider.get(), singletonCImpl.zendeskHelper(), singletonCImpl.coreExpSurveyHelperProvider.get());

            case 14: // com.dorvotia.common.feature_message_thread.MessageThreadViewModel 
            // Message thread view model receives the context, repository, matches manager and
            // rating prompt source.
            return (T) new MessageThreadViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appPref(), singletonCImpl.matchesDataManagerProvider.get(), singletonCImpl.ratingPromptDataSourceProvider.get());

            case 15: // com.dorvotia.common.feature_paywall.PaywallViewModel 
            return (T) new PaywallViewModel(singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.appPref());

            case 16: // com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel 
            // Phone login goes through the shared `WebAppRepository`, which itself holds the
            // phone-number-check service.
            return (T) new PhoneLoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.appLoginHelperProvider.get());

            case 17: // com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel 
            return (T) new PicksPreferencesGenderPreferenceViewModel(singletonCImpl.webAppRepositoryProvider.get());

            case 18: // com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel 
            return (T) new PicksPreferencesLocationViewModel(singletonCImpl.webAppRepositoryProvider.get());

            case 19: // com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel 
            // Gets the one shared `PicksPreferencesDataManager`, so every picks preferences screen
            // edits the same object.
            return (T) new PicksPreferencesViewModel(singletonCImpl.picksPreferencesDataManagerProvider.get(), singletonCImpl.appPref(), singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.ratingPromptDataSourceProvider.get());

            case 20: // com.dorvotia.common.feature_picks.PicksViewModel 
            return (T) new PicksViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.dpsManagerProvider.get(), singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.appPref(), singletonCImpl.ratingPromptDataSourceProvider.get());

            case 21: // com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel 
            return (T) new SendFlirtViewModel(singletonCImpl.appPref(), singletonCImpl.webAppRepositoryProvider.get());

            case 22: // com.dorvotia.common.feature_verification.VerificationViewModel 
            return (T) new VerificationViewModel(singletonCImpl.webAppRepositoryProvider.get());

            case 23: // com.dorvotia.common.feature_visitors.VisitorsViewModel 
            // Visitors view model is the only view model that takes sensitive-content preferences.
            return (T) new VisitorsViewModel(singletonCImpl.webAppRepositoryProvider.get(), singletonCImpl.visitorsDataManagerProvider.get(), singletonCImpl.dpsManagerProvider.get(), singletonCImpl.appPref(), singletonCImpl.sensitiveContentPreferences());

            // Unknown ids end in AssertionError carrying the id, rather than in a silent null.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Component for views attached straight to an activity; only `ProfileCardParentView` has
     * members to fill.
     */
    private static final class ViewCImpl extends DownApplication_HiltComponents.ViewC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      @Override
      public void injectProfileCardParentView(ProfileCardParentView profileCardParentView) {
        // Delegates to the helper that sets six fields.
        injectProfileCardParentView2(profileCardParentView);
      }

      private ProfileCardParentView injectProfileCardParentView2(ProfileCardParentView instance) {
        // Injects the shared `DpsManager` into the field named `picksManager`.
        ProfileCardParentView_MembersInjector.injectPicksManager(instance, singletonCImpl.dpsManagerProvider.get());
        ProfileCardParentView_MembersInjector.injectVisitorsDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
        // Reads the hot picks manager from the retained component, so card views in activities
        // under the same retained component share one manager.
        ProfileCardParentView_MembersInjector.injectHotPicksDataManager(instance, activityRetainedCImpl.hotPicksDataManagerProvider.get());
        // `AppPref` and sensitive-content preferences are requested fresh for every card view
        // injected.
        ProfileCardParentView_MembersInjector.injectPref(instance, singletonCImpl.appPref());
        ProfileCardParentView_MembersInjector.injectSensitiveContentPref(instance, singletonCImpl.sensitiveContentPreferences());
        // Sets the repository last; the setters do not depend on each other, so their order has no
        // effect.
        ProfileCardParentView_MembersInjector.injectWebappRepo(instance, singletonCImpl.webAppRepositoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builds one activity component per activity instance; the retained parent is fixed when the
   * builder is created.
   */
  private static final class ActivityCBuilder implements DownApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity at once.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DownApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed to the constructor, which keeps only the parent components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for fragment components; it carries the parent activity component so fragments can
   * delegate view model lookups.
   */
  private static final class FragmentCBuilder implements DownApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails right away with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DownApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Throws IllegalStateException first if `fragment(...)` was never called.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views whose host is a fragment; it keeps the fragment component as the parent.
   */
  private static final class ViewWithFragmentCBuilder implements DownApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null view at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DownApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Requires the view before building; each view gets its own component.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Fragment-level component. It fills the fields of a set of fragments, dialogs and sheets from
   * root singletons and per-call bindings, and delegates view model factories to its activity
   * component.
   */
  private static final class FragmentCImpl extends DownApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Nothing is field-injected into this fragment; it can still obtain view models through the
     * activity's factory.
     */
    @Override
    public void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment) {
    }

    @Override
    public void injectInstantLoginFragment(InstantLoginFragment instantLoginFragment) {
    }

    @Override
    public void injectLoginParentFragment(LoginParentFragment loginParentFragment) {
    }

    @Override
    public void injectFreshFacesFragment(FreshFacesFragment freshFacesFragment) {
    }

    /**
     * Injects the shared repository and `DpsManager`.
     */
    @Override
    public void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment) {
      injectProfileDetailsFragment2(profileDetailsFragment);
    }

    @Override
    public void injectLikedHistoryFragment(LikedHistoryFragment likedHistoryFragment) {
    }

    @Override
    public void injectVisitorsFragment(VisitorsFragment visitorsFragment) {
    }

    @Override
    public void injectPaywallFragment(PaywallFragment paywallFragment) {
    }

    @Override
    public void injectVisitorsPagerFragment(VisitorsPagerFragment visitorsPagerFragment) {
    }

    @Override
    public void injectVisitorsProfilePaginationDialogFragment(
        VisitorsProfilePaginationDialogFragment visitorsProfilePaginationDialogFragment) {
    }

    /**
     * Each visitor filter sheet receives the same shared `VisitorsDataManager`, so values set in
     * one sheet are available to the others and to the visitors view model.
     */
    @Override
    public void injectVisitorsFilterDistancePrefSelectionSheet(
        VisitorsFilterDistancePrefSelectionSheet visitorsFilterDistancePrefSelectionSheet) {
      injectVisitorsFilterDistancePrefSelectionSheet2(visitorsFilterDistancePrefSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterAgeRangeSelectionSheet(
        VisitorsFilterAgeRangeSelectionSheet visitorsFilterAgeRangeSelectionSheet) {
      injectVisitorsFilterAgeRangeSelectionSheet2(visitorsFilterAgeRangeSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterGendersSelectionSheet(
        VisitorsFilterGendersSelectionSheet visitorsFilterGendersSelectionSheet) {
      injectVisitorsFilterGendersSelectionSheet2(visitorsFilterGendersSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterIntentionsSelectionSheet(
        VisitorsFilterIntentionsSelectionSheet visitorsFilterIntentionsSelectionSheet) {
      injectVisitorsFilterIntentionsSelectionSheet2(visitorsFilterIntentionsSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterActivityStatusSelectionSheet(
        VisitorsFilterActivityStatusSelectionSheet visitorsFilterActivityStatusSelectionSheet) {
      injectVisitorsFilterActivityStatusSelectionSheet2(visitorsFilterActivityStatusSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterPartnerSelectionSheet(
        VisitorsFilterPartnerSelectionSheet visitorsFilterPartnerSelectionSheet) {
      injectVisitorsFilterPartnerSelectionSheet2(visitorsFilterPartnerSelectionSheet);
    }

    @Override
    public void injectVisitorsFilterGroupPlayIntentionSelectionSheet(
        VisitorsFilterGroupPlayIntentionSelectionSheet visitorsFilterGroupPlayIntentionSelectionSheet) {
      injectVisitorsFilterGroupPlayIntentionSelectionSheet2(visitorsFilterGroupPlayIntentionSelectionSheet);
    }

    @Override
    public void injectHotPicksFragment(HotPicksFragment hotPicksFragment) {
    }

    /**
     * Sets a new `AppPref` on the hot picks intro sheet.
     */
    @Override
    public void injectHotPicksIntroBottomSheet(HotPicksIntroBottomSheet hotPicksIntroBottomSheet) {
      injectHotPicksIntroBottomSheet2(hotPicksIntroBottomSheet);
    }

    @Override
    public void injectInboxParentFragment(InboxParentFragment inboxParentFragment) {
    }

    @Override
    public void injectPicksFragment(PicksFragment picksFragment) {
    }

    @Override
    public void injectGroupPlayIntroductionDialogFragment(
        GroupPlayIntroductionDialogFragment groupPlayIntroductionDialogFragment) {
    }

    /**
     * Sets a new `AppPref` and the shared rating prompt source.
     */
    @Override
    public void injectPicksTutorialDialogFragment(
        PicksTutorialDialogFragment picksTutorialDialogFragment) {
      injectPicksTutorialDialogFragment2(picksTutorialDialogFragment);
    }

    @Override
    public void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment) {
    }

    @Override
    public void injectCountrySelectionBottomSheet(CountrySelectionBottomSheet countrySelectionBottomSheet) {
    }

    @Override
    public void injectMessageThreadFragment(MessageThreadFragment messageThreadFragment) {
    }

    /**
     * Injects the shared repository and rating prompt source.
     */
    @Override
    public void injectMatchFragment(MatchFragment matchFragment) {
      injectMatchFragment2(matchFragment);
    }

    /**
     * Injects two repositories and preferences; the BWF-next repository brings the AWS-backed
     * service with it.
     */
    @Override
    public void injectIceBreakerEditPhotoChallengeFragment(
        IceBreakerEditPhotoChallengeFragment iceBreakerEditPhotoChallengeFragment) {
      injectIceBreakerEditPhotoChallengeFragment2(iceBreakerEditPhotoChallengeFragment);
    }

    /**
     * Settings receives both main repositories and the shared login helper.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectMeFragment(MeFragment meFragment) {
    }

    @Override
    public void injectVipBenefitsFragment(VipBenefitsFragment vipBenefitsFragment) {
    }

    /**
     * Gets sensitive-content preferences only.
     */
    @Override
    public void injectSensitiveContentDialogFragment(
        SensitiveContentDialogFragment sensitiveContentDialogFragment) {
      injectSensitiveContentDialogFragment2(sensitiveContentDialogFragment);
    }

    @Override
    public void injectPicksPreferencesOverviewFragment(
        PicksPreferencesOverviewFragment picksPreferencesOverviewFragment) {
    }

    @Override
    public void injectPicksPreferencesGenderPreferenceFragment(
        PicksPreferencesGenderPreferenceFragment picksPreferencesGenderPreferenceFragment) {
    }

    @Override
    public void injectPicksPreferencesSearchLocationFragment(
        PicksPreferencesSearchLocationFragment picksPreferencesSearchLocationFragment) {
    }

    @Override
    public void injectPicksPreferencesEditLocationFragment(
        PicksPreferencesEditLocationFragment picksPreferencesEditLocationFragment) {
    }

    @Override
    public void injectPicksPreferencesGroupPlayPartnerFragment(
        PicksPreferencesGroupPlayPartnerFragment picksPreferencesGroupPlayPartnerFragment) {
    }

    @Override
    public void injectPicksPreferencesGroupPlayPartnerOptionsFragment(
        PicksPreferencesGroupPlayPartnerOptionsFragment picksPreferencesGroupPlayPartnerOptionsFragment) {
    }

    @Override
    public void injectPicksPreferencesModal(PicksPreferencesModal picksPreferencesModal) {
    }

    @Override
    public void injectSendFlirtFragment(SendFlirtFragment sendFlirtFragment) {
    }

    @Override
    public void injectFlirtsPaywallParentDialogFragment(
        FlirtsPaywallParentDialogFragment flirtsPaywallParentDialogFragment) {
    }

    @Override
    public void injectAccountCreationParentFragment(
        AccountCreationParentFragment accountCreationParentFragment) {
    }

    @Override
    public void injectAccountCreationAgeConfirmationBottomSheet(
        AccountCreationAgeConfirmationBottomSheet accountCreationAgeConfirmationBottomSheet) {
    }

    @Override
    public void injectDebugRatingPromptLocationFragment(
        DebugRatingPromptLocationFragment debugRatingPromptLocationFragment) {
    }

    @Override
    public void injectSafeTransactionBottomSheetDialogFragment(
        SafeTransactionBottomSheetDialogFragment safeTransactionBottomSheetDialogFragment) {
    }

    @Override
    public void injectSafeTransactionDialogFragment(
        SafeTransactionDialogFragment safeTransactionDialogFragment) {
    }

    @Override
    public void injectAccountProfileDialogFragment(
        AccountProfileDialogFragment accountProfileDialogFragment) {
    }

    @Override
    public void injectFlirtRequestsModal(FlirtRequestsModal flirtRequestsModal) {
    }

    @Override
    public void injectPnPermissionFragment(PnPermissionFragment pnPermissionFragment) {
    }

    @Override
    public void injectSuperchargeIntroductionBottomSheetDialog(
        SuperchargeIntroductionBottomSheetDialog superchargeIntroductionBottomSheetDialog) {
    }

    /**
     * Returns the activity's factory, so fragment view models are resolved with the same keys and
     * components as activity view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory object comes back on each call, since the activity method builds one every
      // time.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder tied to this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets the repository before `DpsManager`; the setters are independent of each other.
     */
    private ProfileDetailsFragment injectProfileDetailsFragment2(ProfileDetailsFragment instance) {
      ProfileDetailsFragment_MembersInjector.injectWebappRepo(instance, singletonCImpl.webAppRepositoryProvider.get());
      ProfileDetailsFragment_MembersInjector.injectDpsManager(instance, singletonCImpl.dpsManagerProvider.get());
      return instance;
    }

    private VisitorsFilterDistancePrefSelectionSheet injectVisitorsFilterDistancePrefSelectionSheet2(
        VisitorsFilterDistancePrefSelectionSheet instance) {
      // The same shared manager instance goes to every filter sheet of this kind.
      VisitorsFilterDistancePrefSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterAgeRangeSelectionSheet injectVisitorsFilterAgeRangeSelectionSheet2(
        VisitorsFilterAgeRangeSelectionSheet instance) {
      VisitorsFilterAgeRangeSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterGendersSelectionSheet injectVisitorsFilterGendersSelectionSheet2(
        VisitorsFilterGendersSelectionSheet instance) {
      VisitorsFilterGendersSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterIntentionsSelectionSheet injectVisitorsFilterIntentionsSelectionSheet2(
        VisitorsFilterIntentionsSelectionSheet instance) {
      VisitorsFilterIntentionsSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterActivityStatusSelectionSheet injectVisitorsFilterActivityStatusSelectionSheet2(
        VisitorsFilterActivityStatusSelectionSheet instance) {
      VisitorsFilterActivityStatusSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterPartnerSelectionSheet injectVisitorsFilterPartnerSelectionSheet2(
        VisitorsFilterPartnerSelectionSheet instance) {
      VisitorsFilterPartnerSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private VisitorsFilterGroupPlayIntentionSelectionSheet injectVisitorsFilterGroupPlayIntentionSelectionSheet2(
        VisitorsFilterGroupPlayIntentionSelectionSheet instance) {
      VisitorsFilterGroupPlayIntentionSelectionSheet_MembersInjector.injectDataManager(instance, singletonCImpl.visitorsDataManagerProvider.get());
      return instance;
    }

    private HotPicksIntroBottomSheet injectHotPicksIntroBottomSheet2(HotPicksIntroBottomSheet instance) {
      // A new `AppPref` each time an intro sheet is injected.
      HotPicksIntroBottomSheet_MembersInjector.injectPref(instance, singletonCImpl.appPref());
      return instance;
    }

    private PicksTutorialDialogFragment injectPicksTutorialDialogFragment2(
        PicksTutorialDialogFragment instance) {
      // Sets preferences, then the memoized rating prompt source.
      PicksTutorialDialogFragment_MembersInjector.injectPref(instance, singletonCImpl.appPref());
      PicksTutorialDialogFragment_MembersInjector.injectRatingPromptDataSource(instance, singletonCImpl.ratingPromptDataSourceProvider.get());
      return instance;
    }

    private MatchFragment injectMatchFragment2(MatchFragment instance) {
      // Repository and rating prompt source both come from root singletons.
      MatchFragment_MembersInjector.injectWebappRepo(instance, singletonCImpl.webAppRepositoryProvider.get());
      MatchFragment_MembersInjector.injectRatingPromptDataSource(instance, singletonCImpl.ratingPromptDataSourceProvider.get());
      return instance;
    }

    private IceBreakerEditPhotoChallengeFragment injectIceBreakerEditPhotoChallengeFragment2(
        IceBreakerEditPhotoChallengeFragment instance) {
      // Three setters: shared web app and BWF-next repositories, and a new `AppPref`.
      IceBreakerEditPhotoChallengeFragment_MembersInjector.injectWebappRepo(instance, singletonCImpl.webAppRepositoryProvider.get());
      IceBreakerEditPhotoChallengeFragment_MembersInjector.injectBwfNextRepo(instance, singletonCImpl.bwfNextRepositoryProvider.get());
      IceBreakerEditPhotoChallengeFragment_MembersInjector.injectPref(instance, singletonCImpl.appPref());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // Shared instances for all three settings fields, so settings actions affect the same login
      // helper the rest of the app uses.
      SettingsFragment_MembersInjector.injectWebAppRepo(instance, singletonCImpl.webAppRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectBwfNewRepo(instance, singletonCImpl.bwfNewRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectAppLoginHelper(instance, singletonCImpl.appLoginHelperProvider.get());
      return instance;
    }

    private SensitiveContentDialogFragment injectSensitiveContentDialogFragment2(
        SensitiveContentDialogFragment instance) {
      // Sets a new `SensitiveContentPreferences` on the dialog.
      SensitiveContentDialogFragment_MembersInjector.injectPref(instance, singletonCImpl.sensitiveContentPreferences());
      return instance;
    }
  }

  /**
   * Component for views hosted in fragments; it declares no injection methods, so it only holds
   * references to its parents.
   */
  private static final class ViewWithFragmentCImpl extends DownApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // Keeps all four parents, but none of the code shown here reads them.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for service components; only the service instance is required.
   */
  private static final class ServiceCBuilder implements DownApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected right away.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DownApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException if no service was set, then builds a component that knows
      // only the root.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component; `FcmService` is the only service it fills.
   */
  private static final class ServiceCImpl extends DownApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectFcmService(FcmService fcmService) {
      // Delegates to the helper that sets the preference field.
      injectFcmService2(fcmService);
    }

    private FcmService injectFcmService2(FcmService instance) {
      // Injects a new `AppPref` for the messaging service; it is not the same object any screen
      // received, unless the preference module itself returns a shared one.
      FcmService_MembersInjector.injectPref(instance, singletonCImpl.appPref());
      return instance;
    }
  }
}
