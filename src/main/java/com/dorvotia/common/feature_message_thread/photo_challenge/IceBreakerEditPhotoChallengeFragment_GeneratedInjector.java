/*
 * Declares the one hook a Dagger component implements to fill the fields of an existing
 * IceBreakerEditPhotoChallengeFragment.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge;

// Injector for com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerEditPhotoChallengeFragment
public interface IceBreakerEditPhotoChallengeFragment_GeneratedInjector {
  void injectIceBreakerEditPhotoChallengeFragment(
      IceBreakerEditPhotoChallengeFragment iceBreakerEditPhotoChallengeFragment);
}
