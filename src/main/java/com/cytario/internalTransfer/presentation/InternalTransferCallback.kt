/*
 * Combines two UI event handlers into one (Any) -> Unit function and picks one by kind: 0 turns a
 * contact-picker ActivityResult into a selected phone number, and any other kind checks typed text
 * against a Regex. Both paths report through the same callback as an InternalTransferUiAction and
 * send nothing when the input is rejected.
 */
package com.cytario.internalTransfer.presentation

/**
 * The types of target and value must match kind, because invoke casts them without checks and a
 * mismatch throws ClassCastException.
 */
class InternalTransferCallback(
    private val kind: Int,
    private val target: Any,
    private val callback: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // Contact picker result: read the selected phone number
            0 -> {
                val context = target as android.content.Context
                val result = value as androidx.activity.result.ActivityResult
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val contactUri = result.data?.data
                    contactUri?.let {
                        val cursor = context.contentResolver.query(
                            it, arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
                        )
                        // use closes the cursor even if reading throws; a null cursor or an empty
                        // result sends nothing.
                        cursor?.use { c ->
                            if (c.moveToFirst()) {
                                val index = c.getColumnIndexOrThrow(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val number = c.getString(index)
                                callback(InternalTransferUiAction.OnContactSelected(number!!))
                            }
                        }
                    }
                }
            }
            // Amount input: forward only values accepted by the regex
            else -> {
                val mobileRegex = target as Regex
                val amount = value as String
                if (mobileRegex.matches(amount)) {
                    callback(InternalTransferUiAction.OnAmountEntered(amount))
                }
            }
        }
    }
}
