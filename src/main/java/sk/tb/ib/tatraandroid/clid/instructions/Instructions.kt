package sk.tb.ib.tatraandroid.clid.instructions

data class Instructions(
    val index: Int,
    val title: String,
    val count: Int,
    val description: String,
    val pages: List<InstructionPage>
) {
    /**
     * A page may lack a description or an image; both default to null.
     */
    data class InstructionPage(
        val index: Int,
        val title: String,
        val description: String? = null,
        val imageUrl: String? = null
    )
}
