package com.cytario.analytics.firebase;

public final class BuildConfig {
}
