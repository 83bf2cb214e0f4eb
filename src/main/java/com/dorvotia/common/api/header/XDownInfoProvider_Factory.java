/*
 * Supplies XDownInfoProvider instances to Dagger from an application Context and AppPref; both
 * header interceptor factories in this package take a provider of its result. create keeps the
 * providers, get resolves both on each call, and newInstance does the construction.
 */
package com.dorvotia.common.api.header;

import android.content.Context;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class XDownInfoProvider_Factory implements Factory<XDownInfoProvider> {
    private final Provider<Context> appContextProvider;

    private final Provider<AppPref> appPrefProvider;

    private XDownInfoProvider_Factory(Provider<Context> appContextProvider,
        Provider<AppPref> appPrefProvider) {
        this.appContextProvider = appContextProvider;
        this.appPrefProvider = appPrefProvider;
    }

    @Override
    public XDownInfoProvider get() {
        return newInstance(appContextProvider.get(), appPrefProvider.get());
    }

    public static XDownInfoProvider_Factory create(Provider<Context> appContextProvider,
        Provider<AppPref> appPrefProvider) {
        return new XDownInfoProvider_Factory(appContextProvider, appPrefProvider);
    }

    /**
     * newInstance accepts values that are already resolved, so callers can build an
     * XDownInfoProvider directly without going through providers.
     */
    public static XDownInfoProvider newInstance(Context appContext, AppPref appPref) {
        return new XDownInfoProvider(appContext, appPref);
    }
}
