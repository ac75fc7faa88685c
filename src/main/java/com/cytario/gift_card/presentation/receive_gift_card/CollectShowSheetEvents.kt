package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

// Opens the sheet every time the view model emits a show event.
internal suspend fun GiftsViewModel.collectShowSheetEvents(state: BottomSheetState) {
    // Suspends for as long as the flow keeps emitting, so launch it in its own coroutine.
    looseEventsFlow.collect {
        showSheet(state)
    }
}
