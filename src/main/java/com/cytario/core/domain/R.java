package com.cytario.core.domain;

public final class R {
  public static final class string {
  }
}
