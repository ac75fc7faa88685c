package com.cytario.orders.core;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
