package com.cytario.margin.core;

/** Auto-generated class. */
public final class R {
	public static final class drawable {
	}

	public static final class string {
	}
}
