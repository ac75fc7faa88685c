package login.editbaseinfo

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.joinReasonsByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.pro.markets.domain.entity.MarketListItem

/**
 * The kind picks the behaviour: 2 is an id lookup on market items, any other value is an error
 * lookup.
 */
class EditBaseInfoLookup(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        // Tells whether the list holds an item with the same id.
        2 -> {
            val item = input as MarketListItem
            items.any { (it as MarketListItem).id == item.id }
        }
        // Turns the error reasons stored under the key into an error info.
        else -> {
            val key = input as String
            // A null from joinReasonsByKey, meaning no reasons for the key, yields null rather
            // than an error info.
            joinReasonsByKey(key, items as List<Nothing>)?.let { InfoType.Error(UiText.DynamicString(it)) }
        }
    }
}
