package com.cytario.services.kyc.smart.domain;

public final class BuildConfig {
}
