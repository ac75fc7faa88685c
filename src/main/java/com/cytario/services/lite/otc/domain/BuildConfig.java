package com.cytario.services.lite.otc.domain;

public final class BuildConfig {
}
