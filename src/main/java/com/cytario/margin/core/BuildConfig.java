package com.cytario.margin.core;

/** Auto-generated class. */
public final class BuildConfig {
	public BuildConfig() {
	}
}
