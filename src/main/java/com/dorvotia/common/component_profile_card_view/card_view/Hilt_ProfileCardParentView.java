/*
 * Base ConstraintLayout for ProfileCardParentView that asks Hilt to fill the view's dependencies
 * at the end of each of its four constructors. The call path is inject(), then
 * generatedComponent(), then componentManager(), which builds one ViewComponentManager on first
 * use and keeps it. The component it yields is cast to ProfileCardParentView_GeneratedInjector,
 * and this view, cast to ProfileCardParentView, is handed to it.
 */
package com.dorvotia.common.component_profile_card_view.card_view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileCardParentView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before the injector call, so inject() fills the fields at most once per instance even if
   * called again.
   */
  private boolean injected = false;

  Hilt_ProfileCardParentView(@NonNull Context context) {
    super(context);
    // When isInEditMode() is true, as in a layout-editor preview, injection is skipped and the
    // injected fields stay unset.
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_ProfileCardParentView(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_ProfileCardParentView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_ProfileCardParentView(@NonNull Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileCardParentView_GeneratedInjector) generatedComponent()).injectProfileCardParentView(UnsafeCasts.<ProfileCardParentView>unsafeCast(this));
    }
  }
}
