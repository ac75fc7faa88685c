package com.cytario.multi_wallet.core;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
