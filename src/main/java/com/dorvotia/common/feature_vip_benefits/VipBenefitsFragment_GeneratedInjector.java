package com.dorvotia.common.feature_vip_benefits;

/**
 * Lets the component set the injected fields of a given fragment.
 */
public interface VipBenefitsFragment_GeneratedInjector {
  void injectVipBenefitsFragment(VipBenefitsFragment vipBenefitsFragment);
}
