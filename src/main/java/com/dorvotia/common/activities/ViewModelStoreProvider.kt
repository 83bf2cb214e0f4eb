/*
 * Returns the activity's ViewModelStore on each call, so lookups use the store the activity holds
 * at that moment.
 */
package com.dorvotia.common.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
