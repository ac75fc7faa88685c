/*
 * Dagger factory whose get builds a fresh ClubTickerUtil with its no-argument constructor on every
 * call, keeping no instance between calls.
 */
package com.cytario.club.presentation.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubTickerUtil_Factory implements Factory<ClubTickerUtil> {
  @Override
  public ClubTickerUtil get() {
    return new ClubTickerUtil();
  }

  public static final class InstanceHolder {
  }
}
