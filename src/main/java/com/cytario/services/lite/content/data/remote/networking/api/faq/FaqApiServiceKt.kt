/*
 * Holds the shared base address that both the FAQ and the help endpoint URLs extend.
 */
package com.cytario.services.lite.content.data.remote.networking.api.faq

const val ROOT_URL = "https://api.exchange.example/api/v3"
