// Stand-in for io.github.dokar3:sheets (com.dokar.sheets.DialogSheetBehaviors), which the registry
// does not serve. Only the behaviours the app sets.
package com.dokar.sheets

import androidx.compose.runtime.Immutable

/** How the sheet's window reacts to the back key and to taps outside the sheet. */
@Immutable
class DialogSheetBehaviors(
    val collapseOnBackPress: Boolean = true,
    val collapseOnClickOutside: Boolean = true,
)
