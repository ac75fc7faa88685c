package com.cytario.pages.presentation;

public final class R {
  public static final class string {
  }
}
