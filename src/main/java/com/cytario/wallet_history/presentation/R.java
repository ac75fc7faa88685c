package com.cytario.wallet_history.presentation;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
