/*
 * Hilt component hook that injects dependencies into a given CountrySelectionBottomSheet instance.
 */
package com.dorvotia.common.feature_phone_number_verification.ui.country_selection;

public interface CountrySelectionBottomSheet_GeneratedInjector {
  void injectCountrySelectionBottomSheet(CountrySelectionBottomSheet countrySelectionBottomSheet);
}
