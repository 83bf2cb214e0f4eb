/*
 * Builds MainViewModel instances for Dagger from thirteen dependency providers. create stores the
 * providers without calling them. Each get call then asks every provider for a value, in
 * constructor order, and passes the results to newInstance, which is the only place that calls the
 * MainViewModel constructor. Because get resolves providers at call time, whether a dependency is
 * shared between view models or new for each one depends on how that provider is scoped, not on
 * this class.
 */
package com.dorvotia.common.activities;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper;
import com.dorvotia.common.feature_hot_picks.HotPicksDataManager;
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.feature_message_thread.data_manager.IceBreakerGameMenuManager;
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AccountCreationPref;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The suppression only silences a style check about redundant modifiers and has no effect at
 * runtime.
 */
@SuppressWarnings("checkstyle:RedundantModifier")
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * Each field holds a provider, not a resolved value, so building the factory never constructs
     * a repository or manager; that waits until get runs.
     */
    private final Provider<WebAppRepository> webappRepoProvider;

    private final Provider<BwfNewRepository> bwfNewRepoProvider;

    /**
     * The providers are kept in the same order as the MainViewModel constructor parameters, which
     * makes get, create and newInstance easy to check against one another.
     */
    private final Provider<AppPref> prefProvider;

    private final Provider<DpsManager> picksManagerProvider;

    private final Provider<HotPicksDataManager> hotPicksManagerProvider;

    private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

    private final Provider<MatchesDataManager> matchesDataManagerProvider;

    private final Provider<IceBreakerGameMenuManager> iceBreakerGameMenuManagerProvider;

    private final Provider<AccountCreationPref> accountCreationPrefProvider;

    private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

    private final Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider;

    private final Provider<ZendeskHelper> zendeskHelperProvider;

    private final Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider;

    /**
     * The constructor is private, so callers must go through create. It only copies the thirteen
     * references and checks none of them, so a null provider shows up later as a
     * NullPointerException inside get rather than here.
     */
    private MainViewModel_Factory(
        Provider<WebAppRepository> webappRepoProvider,
        Provider<BwfNewRepository> bwfNewRepoProvider,
        Provider<AppPref> prefProvider,
        Provider<DpsManager> picksManagerProvider,
        Provider<HotPicksDataManager> hotPicksManagerProvider,
        Provider<VisitorsDataManager> visitorsDataManagerProvider,
        Provider<MatchesDataManager> matchesDataManagerProvider,
        Provider<IceBreakerGameMenuManager> iceBreakerGameMenuManagerProvider,
        Provider<AccountCreationPref> accountCreationPrefProvider,
        Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
        Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider,
        Provider<ZendeskHelper> zendeskHelperProvider,
        Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider) {
        this.webappRepoProvider = webappRepoProvider;
        this.bwfNewRepoProvider = bwfNewRepoProvider;
        this.prefProvider = prefProvider;
        this.picksManagerProvider = picksManagerProvider;
        this.hotPicksManagerProvider = hotPicksManagerProvider;
        this.visitorsDataManagerProvider = visitorsDataManagerProvider;
        this.matchesDataManagerProvider = matchesDataManagerProvider;
        this.iceBreakerGameMenuManagerProvider = iceBreakerGameMenuManagerProvider;
        this.accountCreationPrefProvider = accountCreationPrefProvider;
        this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
        this.discountPaywallCountdownHelperProvider = discountPaywallCountdownHelperProvider;
        this.zendeskHelperProvider = zendeskHelperProvider;
        this.coreExpSurveyHelperProvider = coreExpSurveyHelperProvider;
    }

    /**
     * Every call returns a new MainViewModel; this class does no caching, so keeping a single
     * instance is up to whoever calls get.
     */
    @Override
    public MainViewModel get() {
        // Each provider is called once per get, left to right, from webappRepoProvider first to
        // coreExpSurveyHelperProvider last. The arguments are positional, so the order here must
        // match newInstance.
        return newInstance(webappRepoProvider.get(), bwfNewRepoProvider.get(), prefProvider.get(), picksManagerProvider.get(), hotPicksManagerProvider.get(), visitorsDataManagerProvider.get(), matchesDataManagerProvider.get(), iceBreakerGameMenuManagerProvider.get(), accountCreationPrefProvider.get(), ratingPromptDataSourceProvider.get(), discountPaywallCountdownHelperProvider.get(), zendeskHelperProvider.get(), coreExpSurveyHelperProvider.get());
    }

    /**
     * This static entry point wraps the given providers in a new factory. Each call returns a
     * separate factory, and none of the providers is touched until get is called.
     */
    public static MainViewModel_Factory create(
        Provider<WebAppRepository> webappRepoProvider,
        Provider<BwfNewRepository> bwfNewRepoProvider,
        Provider<AppPref> prefProvider,
        Provider<DpsManager> picksManagerProvider,
        Provider<HotPicksDataManager> hotPicksManagerProvider,
        Provider<VisitorsDataManager> visitorsDataManagerProvider,
        Provider<MatchesDataManager> matchesDataManagerProvider,
        Provider<IceBreakerGameMenuManager> iceBreakerGameMenuManagerProvider,
        Provider<AccountCreationPref> accountCreationPrefProvider,
        Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
        Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider,
        Provider<ZendeskHelper> zendeskHelperProvider,
        Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider) {
        return new MainViewModel_Factory(webappRepoProvider, bwfNewRepoProvider, prefProvider, picksManagerProvider, hotPicksManagerProvider, visitorsDataManagerProvider, matchesDataManagerProvider, iceBreakerGameMenuManagerProvider, accountCreationPrefProvider, ratingPromptDataSourceProvider, discountPaywallCountdownHelperProvider, zendeskHelperProvider, coreExpSurveyHelperProvider);
    }

    /**
     * newInstance takes values that are already resolved, so code that holds concrete dependencies
     * can build a MainViewModel without any providers. get delegates here, which keeps
     * construction in one place.
     */
    public static MainViewModel newInstance(WebAppRepository webappRepo, BwfNewRepository bwfNewRepo,
        AppPref pref, DpsManager picksManager, HotPicksDataManager hotPicksManager,
        VisitorsDataManager visitorsDataManager, MatchesDataManager matchesDataManager,
        IceBreakerGameMenuManager iceBreakerGameMenuManager,
        AccountCreationPref accountCreationPref, RatingPromptDataSource ratingPromptDataSource,
        DiscountPaywallCountdownHelper discountPaywallCountdownHelper, ZendeskHelper zendeskHelper,
        CoreExpSurveyHelper coreExpSurveyHelper) {
        // Any change to the MainViewModel constructor's parameters has to be repeated here, in
        // get, in create and in the provider fields, because every call passes its arguments by
        // position.
        return new MainViewModel(webappRepo, bwfNewRepo, pref, picksManager, hotPicksManager, visitorsDataManager, matchesDataManager, iceBreakerGameMenuManager, accountCreationPref, ratingPromptDataSource, discountPaywallCountdownHelper, zendeskHelper, coreExpSurveyHelper);
    }
}
