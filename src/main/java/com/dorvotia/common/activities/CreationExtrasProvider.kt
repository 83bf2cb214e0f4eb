/*
 * Lazily supplies CreationExtras, preferring the optional producer over the activity's defaults.
 */
package com.dorvotia.common.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  val extrasProducer: (() -> CreationExtras?)?,
  val activity: ComponentActivity,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // A missing producer or a producer that returns null both fall back to the activity's default
    // extras.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
