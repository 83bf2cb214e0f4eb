/*
 * Hilt component hook that injects dependencies into a given GroupPlayIntroductionDialogFragment
 * instance.
 */
package com.dorvotia.common.feature_picks.modal;

public interface GroupPlayIntroductionDialogFragment_GeneratedInjector {
  void injectGroupPlayIntroductionDialogFragment(
      GroupPlayIntroductionDialogFragment groupPlayIntroductionDialogFragment);
}
