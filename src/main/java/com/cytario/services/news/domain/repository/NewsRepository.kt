package com.cytario.services.news.domain.repository

/**
 * The news repository; its calls go through NewsRepositoryImpl's remote data source.
 */
interface NewsRepository
