package com.cytario.services.news.data.source

interface NewsRemoteDataSource {
}
