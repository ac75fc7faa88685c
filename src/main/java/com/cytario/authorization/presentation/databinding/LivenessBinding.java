/*
 * Holds the two FragmentContainerView instances of a liveness layout as a ViewBinding. getRoot
 * returns the container that the constructor received as rootView, so rootContainer is the root.
 */
package com.cytario.authorization.presentation.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LivenessBinding implements ViewBinding {
  public final FragmentContainerView rootContainer;

  public final FragmentContainerView livenessContainer;

  public LivenessBinding(final FragmentContainerView rootView,
      final FragmentContainerView livenessContainer) {
    this.rootContainer = rootView;
    this.livenessContainer = livenessContainer;
  }

  @Override
  public final View getRoot() {
    return rootContainer;
  }
}
