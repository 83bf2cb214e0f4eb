/*
 * Supplies WebappPhoneNumberCheckHeaderInterceptor instances to Dagger from a language string and
 * an XDownInfoProvider. Unlike the AppHeaderInterceptor factory, it takes no AppPref provider.
 * create stores the two providers, and get resolves both on each call before delegating to
 * newInstance.
 */
package com.dorvotia.common.api.header;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class WebappPhoneNumberCheckHeaderInterceptor_Factory implements Factory<WebappPhoneNumberCheckHeaderInterceptor> {
    private final Provider<String> languageProvider;

    private final Provider<XDownInfoProvider> xDownInfoProvider;

    private WebappPhoneNumberCheckHeaderInterceptor_Factory(Provider<String> languageProvider,
        Provider<XDownInfoProvider> xDownInfoProvider) {
        this.languageProvider = languageProvider;
        this.xDownInfoProvider = xDownInfoProvider;
    }

    @Override
    public WebappPhoneNumberCheckHeaderInterceptor get() {
        // Each get builds a new interceptor; whether its two inputs are shared between calls
        // depends on how their providers are scoped.
        return newInstance(languageProvider.get(), xDownInfoProvider.get());
    }

    public static WebappPhoneNumberCheckHeaderInterceptor_Factory create(
        Provider<String> languageProvider, Provider<XDownInfoProvider> xDownInfoProvider) {
        return new WebappPhoneNumberCheckHeaderInterceptor_Factory(languageProvider, xDownInfoProvider);
    }

    public static WebappPhoneNumberCheckHeaderInterceptor newInstance(String language,
        XDownInfoProvider xDownInfo) {
        return new WebappPhoneNumberCheckHeaderInterceptor(language, xDownInfo);
    }
}
