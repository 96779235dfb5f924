package sk.tb.ib.tatraandroid.cards.my_benefit

import strings.E

/**
 * Jedinečný identifikátor pre konkrétnu zhliadnutú ponuku v rámci programu My&nbsp;Benefit.
 *
 * @property offerId Unikátne ID vybranej ponuky My&nbsp;Benefit
 * @property categoryId Unikátne ID rodičovskej kategórie ponuky My&nbsp;Benefit
 */
class SeenId(val offerId: Long, val categoryId: Long)
{

    /**
     * Porovná dve inštancie tried podľa hodnoty všetkých svojich atribútov.
     *
     * @param other objekt, s ktorým sa porovnáva
     * @return `true`, ak sú oba objekty identické, inak `false`
     */ 
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is SeenId) return false

        // Both IDs must match. The same offerId under another categoryId is a different SeenId.
        if (offerId != other.offerId) return false
        return categoryId == other.categoryId
    }

    /**
     * Vráti hašovací kód odvodený z atribútov triedy.
     *
     * @return vypočítaný hašovací kód
     */ 
    override fun hashCode(): Int
    {
        // Mirrors equals over both fields. The multiplication by 31 keeps swapped pairs apart: (1,
        // 2) gives 33, while (2, 1) gives 63.
        var result = offerId.hashCode()
        result = 31 * result + categoryId.hashCode()
        return result
    }

    /**
     * Vráti textovú reprezentáciu atribútov triedy.
     *
     * @return formátovaný reťazec s poľami objektu
     */
    override fun toString(): String =
        E.a(17351) + offerId + E.a(17352) + categoryId + E.a(17353)
}
