package sk.tb.ib.tatraandroid.cards.my_benefit

import java.util.Date
import sk.tb.mobapp.mybenefit.types.MyBenefitMarkAsSeenOffer
import sk.tb.mobapp.mybenefit.types.OfferSeenSource
import strings.E

/**
 * Reprezentuje informáciu o zobrazení danej ponuky používateľovi.
 *
 * @property id Jedinečný identifikátor danej ponuky a jej rodičovskej kategórie
 * @property seenTime Časový okamih, kedy danú ponuku videl používateľ
 * @property source Zdroj odkiaľ sa dostal používateľ k danej ponuke
 */
class Seen(val id: SeenId, val seenTime: Date, private val source: OfferSeenSource)
{

    /**
     * Vytvorí objekt [MyBenefitMarkAsSeenOffer] z údajov o zhliadnutí ponuky.
     *
     * @return naplnený objekt
     */
    fun toMarkAsSeenOffer() = MyBenefitMarkAsSeenOffer().apply {
        this.offerId = id.offerId
        this.categoryId = id.categoryId
        // this@Seen is required here. Inside apply, a bare seenTime or source would resolve to the
        // receiver's own property and assign it to itself.
        this.seenTime = this@Seen.seenTime
        this.source = this@Seen.source
    }

    /**
     * Porovná dve inštancie tried podľa hodnoty všetkých svojich atribútov.
     *
     * @param other objekt, s ktorým sa porovnáva
     * @return `true`, ak sú oba objekty identické, inak `false`
     */ 
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is Seen) return false

        // Equality covers id, time and source. The same offer seen at another millisecond or from
        // another source is a distinct Seen, for example in a set.
        if (id != other.id) return false
        if (seenTime != other.seenTime) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Vráti hašovací kód odvodený z atribútov triedy.
     *
     * @return vypočítaný hašovací kód
     */ 
    override fun hashCode(): Int
    {
        // Uses the same three fields as equals, so equal objects always get equal hash codes.
        var result = id.hashCode()
        result = 31 * result + seenTime.hashCode()
        result = 31 * result + source.hashCode()

        return result
    }

    /**
     * Vráti textovú reprezentáciu atribútov triedy.
     *
     * @return formátovaný reťazec s poľami objektu
     */
    override fun toString(): String =
        E.a(4303) + id + E.a(4304) + seenTime + E.a(4305) + source + E.a(4306)
}
