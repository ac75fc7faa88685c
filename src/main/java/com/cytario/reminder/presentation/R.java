package com.cytario.reminder.presentation;

public final class R {

   public static final class string {
   }
}
