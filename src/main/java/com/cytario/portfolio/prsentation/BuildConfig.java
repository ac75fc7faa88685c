package com.cytario.portfolio.prsentation;

public final class BuildConfig {
}
