package com.cytario.reminder.presentation;

public final class BuildConfig {
}
