package sk.tb.ib.tatraandroid.fragment

import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl

/**
 * The controls of a shown form under their ids. toParams gives the value of each editable field,
 * as the form's request sends it; a list is sent as its items joined by commas.
 */
class FormControls {

    private val controls = LinkedHashMap<String?, BaseControl<*, *>>()

    fun addControl(id: String?, control: BaseControl<*, *>) {
        controls[id] = control
    }

    fun find(id: String?): BaseControl<*, *>? = controls[id]

    fun isEmpty(): Boolean = controls.isEmpty()

    fun toParams(): Map<String, String?> {
        val params = LinkedHashMap<String, String?>()
        for ((id, control) in controls) {
            if (id == null || !control.isEditableField) continue
            val value = control.value
            params[id] = if (value is Collection<*>) value.joinToString(",") else value?.toString()
        }
        return params
    }
}
