package com.cytario.analytics.firebase;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
