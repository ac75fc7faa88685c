/*
 * Holds the callbacks the caller supplies for closing the sheet and picking a province.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import com.cytario.services.sso.users.domain.entity.Province

data class ProvinceSelectionSheetActions(
  val onDismiss: () -> Unit,
  val onProvinceClicked: (Province) -> Unit
)
