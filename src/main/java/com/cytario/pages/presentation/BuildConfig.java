package com.cytario.pages.presentation;

public final class BuildConfig {
}
