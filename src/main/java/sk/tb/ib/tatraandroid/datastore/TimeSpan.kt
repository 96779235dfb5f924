/*
 * Models the time range a spending report covers: either a numbered Month period or a free Period
 * between two dates. Each case builds its own report request. Merchants requests and movements
 * filters are built from the shared dateFrom and dateTo in both cases. The companion turns a
 * service SpendingPeriod into a Month and turns any span into a Period. Both cases compare equal
 * to a SpendingPeriod that has the same two dates.
 */
package sk.tb.ib.tatraandroid.datastore

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import sk.tb.mobapp.spendingreport2.types.SpendingMerchantsRequest
import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest
import strings.E

sealed class TimeSpan: Serializable {

    data class Month(override val dateFrom: Date,
                     override val dateTo: Date,
                     val periodId: Long,
                     val month: Int,
                     val year: Int,
                     val ownPeriodDay: Short,
                     val maxDay: Int? = 31): TimeSpan() {

        /**
         * Month asks for the report by periodId alone, while Period sends its dates. Inside apply
         * a bare name is the request's own (null) field, so the month's values are qualified.
         */
        override val reportRequest = SpendingReportRequest().apply {
            setPeriodId(this@Month.periodId)
        }
        /**
         * Only Month has this request, and it carries ownPeriodDay, qualified the same way as in
         * reportRequest above.
         */
        val ownDayRequest = SpendingOwnDayRequest().apply {
            setOwnPeriodDay(this@Month.ownPeriodDay)
        }

        // A spending period with the same date range counts as equal
        override fun equals(other: Any?): Boolean {
            // Against a SpendingPeriod only the two dates are checked, so periodId, month, year,
            // ownPeriodDay and maxDay play no part there.
            return if (other is SpendingPeriod) {
                this.dateFrom == other.dateFrom &&
                        this.dateTo == other.dateTo
            } else
                other is Month && dateFrom == other.dateFrom && dateTo == other.dateTo &&
                        periodId == other.periodId && month == other.month && year == other.year &&
                        ownPeriodDay == other.ownPeriodDay && maxDay == other.maxDay
        }

        override fun hashCode(): Int {
            var result = dateFrom.hashCode()
            result = 31 * result + dateTo.hashCode()
            result = 31 * result + periodId.hashCode()
            result = 31 * result + month
            result = 31 * result + year
            // ownPeriodDay is a Short and widens to Int here, and a null maxDay adds 0 at the next
            // step.
            result = 31 * result + ownPeriodDay
            result = 31 * result + (maxDay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return E.a(23540) + dateFrom + E.a(23541) + dateTo + E.a(23542) + periodId + E.a(23543) + month +
                    E.a(23544) + year + E.a(23545) + ownPeriodDay + E.a(23546) + maxDay + E.a(23547)
        }
    }

    data class Period(override val dateFrom: Date,
                      override val dateTo: Date): TimeSpan() {

        override val reportRequest = SpendingReportRequest().apply {
            setDateFrom(this@Period.dateFrom)
            setDateTo(this@Period.dateTo)
        }

        // A spending period with the same date range counts as equal
        override fun equals(other: Any?): Boolean {
            // Both branches compare only dates, since a Period holds nothing else.
            return if (other is SpendingPeriod) {
                this.dateFrom == other.dateFrom &&
                        this.dateTo == other.dateTo
            } else
                other is Period && dateFrom == other.dateFrom && dateTo == other.dateTo
        }

        override fun hashCode(): Int {
            var result = dateFrom.hashCode()
            result = 31 * result + dateTo.hashCode()
            return result
        }

        override fun toString(): String {
            return E.a(3867) + dateFrom + E.a(3868) + dateTo + E.a(3869)
        }
    }

    /**
     * Every case supplies these three values, and the shared builders below read only the two
     * dates.
     */
    abstract val dateFrom: Date
    abstract val dateTo: Date
    abstract val reportRequest: SpendingReportRequest


    /**
     * A Month also sends its dates here, not its periodId as reportRequest does.
     */
    fun toMerchantsRequest(): SpendingMerchantsRequest {
        return SpendingMerchantsRequest().also {
            it.setDateFrom(dateFrom)
            it.setDateTo(dateTo)
        }
    }

    fun toMovementsFilter(): SpendingReportMovementsFilter {
        return SpendingReportMovementsFilter().also {
            it.setDateFrom(dateFrom)
            it.setDateTo(dateTo)
        }
    }

    val isMonth get(): Boolean {
        return this is Month
    }

    companion object {

        /**
         * ownPeriodDay is the day of month of dateFrom, read in the device's default time zone, so
         * a dateFrom on the 15th gives 15. maxDay is not passed and keeps its default of 31.
         */
        fun fromPeriod(period: SpendingPeriod): Month {

            val calendar = Calendar.getInstance().apply {
                time = period.dateFrom
            }

            return Month(
                    dateFrom = period.dateFrom,
                    dateTo = period.dateTo,
                    periodId = period.periodId,
                    month = period.month.toInt(),
                    year = period.year.toInt(),
                    ownPeriodDay = calendar.get(Calendar.DATE).toShort())
        }

        /**
         * A Period comes back as a copy. A Month keeps only its dates and loses periodId, month,
         * year, ownPeriodDay and maxDay.
         */
        fun toPeriod(span: TimeSpan): Period {
            return when(span) {
                is Period -> span.copy()
                is Month -> Period(span.dateFrom, span.dateTo)
            }
        }
    }
}
