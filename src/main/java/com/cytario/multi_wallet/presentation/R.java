package com.cytario.multi_wallet.presentation;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
