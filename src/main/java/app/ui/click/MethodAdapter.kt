package app.ui.click

import android.content.Context
import android.widget.ArrayAdapter
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodClass

/** The MFA method spinner's rows: one line of text per method. */
class MethodAdapter(context: Context, val methods: List<Any>?) :
    ArrayAdapter<String>(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        methods.orEmpty().map { (it as? MFAMethodClass)?.title { id -> context.getString(id) } ?: it.toString() }
    )
