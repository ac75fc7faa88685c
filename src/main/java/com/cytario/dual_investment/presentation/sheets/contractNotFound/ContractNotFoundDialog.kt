package com.cytario.dual_investment.presentation.sheets.contractNotFound

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ContractNotFoundDialog(
    goToContractsList:()->Unit,
    onDismissDialog:()->Unit,
){
    Dialog(
        onDismissRequest = { onDismissDialog() },
       properties = DialogProperties(
           dismissOnBackPress = true,
           dismissOnClickOutside = true,
           usePlatformDefaultWidth = false,
       ),
        content = {
            DialogContent( onDismissDialog =  {onDismissDialog()}, goToContractsList =  {goToContractsList()})
        }
    )

}
