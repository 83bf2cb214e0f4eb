package com.dorvotia.common.api.header.di;

import com.dorvotia.common.api.header.AwsHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AwsHeaderInterceptor by delegating to HeaderDiModule.INSTANCE. Holds no state, so one
 * shared instance serves every caller; each get() still builds a new interceptor.
 */
public final class HeaderDiModule_ProvideAwsHeaderInterceptorFactory implements Factory<AwsHeaderInterceptor> {
  @Override
  public AwsHeaderInterceptor get() {
    return provideAwsHeaderInterceptor();
  }

  public static HeaderDiModule_ProvideAwsHeaderInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AwsHeaderInterceptor provideAwsHeaderInterceptor() {
    return Preconditions.checkNotNullFromProvides(HeaderDiModule.INSTANCE.provideAwsHeaderInterceptor());
  }

  private static final class InstanceHolder {
    static final HeaderDiModule_ProvideAwsHeaderInterceptorFactory INSTANCE = new HeaderDiModule_ProvideAwsHeaderInterceptorFactory();
  }
}
