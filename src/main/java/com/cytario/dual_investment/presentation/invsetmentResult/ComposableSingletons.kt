package com.cytario.dual_investment.presentation.invsetmentResult

import com.cytario.club.presentation.tab.mission.MissionTabItemContent

// Fixed top bar content handed to CommonScreen by InvestmentResultContent
@JvmField
internal val investmentResultScreenLambda = MissionTabItemContent(15)
