package com.cytario.services.kyc.manual.domain;

public final class BuildConfig {
}
