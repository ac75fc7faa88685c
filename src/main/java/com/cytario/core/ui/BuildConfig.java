package com.cytario.core.ui;

public final class BuildConfig {
}
