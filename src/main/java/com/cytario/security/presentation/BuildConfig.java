package com.cytario.security.presentation;

public final class BuildConfig {
}
