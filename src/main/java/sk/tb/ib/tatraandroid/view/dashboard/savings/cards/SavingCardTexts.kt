package sk.tb.ib.tatraandroid.view.dashboard.savings.cards

/** The template with its placeholders filled in; a template without any comes back as it is. */
fun formatText(template: String, vararg args: Any?): CharSequence = String.format(template, *args)

/** The account's name in the template (the label of the saving system that the saving belongs to). */
fun formatAccountName(template: String, accountName: String?): String = String.format(template, accountName)
