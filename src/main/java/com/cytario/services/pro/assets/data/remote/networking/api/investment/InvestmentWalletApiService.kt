/*
 * Empty contract implemented by InvestmentWalletApiServiceImpl; it declares no members.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.investment

interface InvestmentWalletApiService {

}
