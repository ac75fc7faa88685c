package com.cytario.analytics.webengage.data.remote;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
