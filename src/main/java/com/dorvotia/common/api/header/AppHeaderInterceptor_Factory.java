/*
 * Supplies AppHeaderInterceptor instances to Dagger from a language string, an XDownInfoProvider
 * and AppPref. create only stores the three providers. get resolves all three on each call and
 * passes them to newInstance, which holds the only constructor call.
 */
package com.dorvotia.common.api.header;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class AppHeaderInterceptor_Factory implements Factory<AppHeaderInterceptor> {
    /**
     * The language comes from a plain String provider and is resolved each time get runs, not once
     * when create is called.
     */
    private final Provider<String> languageProvider;

    private final Provider<XDownInfoProvider> xDownInfoProvider;

    private final Provider<AppPref> prefProvider;

    private AppHeaderInterceptor_Factory(Provider<String> languageProvider,
        Provider<XDownInfoProvider> xDownInfoProvider, Provider<AppPref> prefProvider) {
        this.languageProvider = languageProvider;
        this.xDownInfoProvider = xDownInfoProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public AppHeaderInterceptor get() {
        // The inputs are resolved in the order language, xDownInfo, pref, which matches the
        // constructor's parameter order, and each call produces a new interceptor.
        return newInstance(languageProvider.get(), xDownInfoProvider.get(), prefProvider.get());
    }

    public static AppHeaderInterceptor_Factory create(Provider<String> languageProvider,
        Provider<XDownInfoProvider> xDownInfoProvider, Provider<AppPref> prefProvider) {
        return new AppHeaderInterceptor_Factory(languageProvider, xDownInfoProvider, prefProvider);
    }

    public static AppHeaderInterceptor newInstance(String language, XDownInfoProvider xDownInfo,
        AppPref pref) {
        return new AppHeaderInterceptor(language, xDownInfo, pref);
    }
}
