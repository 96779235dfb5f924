package sk.tb.ib.tatraandroid.movements.carbon_footprint

import android.content.Context
import sk.tb.mobapp.co2footprint.types.Co2Footprint

/**
 * The footprint text shown beside a movement, a category or a summary; a missing footprint gives
 * the same fallback text as format.
 */
fun Co2Footprint?.formatFootprint(context: Context): String = format(context)

@JvmName("formatFootprintOf")
fun formatFootprint(footprint: Co2Footprint?, context: Context): String = footprint.format(context)
