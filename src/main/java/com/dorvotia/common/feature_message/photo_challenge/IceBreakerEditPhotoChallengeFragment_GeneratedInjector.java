/*
 * Declares the single method through which an IceBreakerEditPhotoChallengeFragment instance
 * receives its injected fields.
 */
package com.dorvotia.common.feature_message.photo_challenge;

public interface IceBreakerEditPhotoChallengeFragment_GeneratedInjector {
  void injectIceBreakerEditPhotoChallengeFragment(
      IceBreakerEditPhotoChallengeFragment iceBreakerEditPhotoChallengeFragment);
}
