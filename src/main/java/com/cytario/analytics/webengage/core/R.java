package com.cytario.analytics.webengage.core;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
