/*
 * Converts a shop's coordinates into a map LatLng for camera moves.
 */
@file:JvmName("MyBenefitMapActivityKt")

package sk.tb.ib.tatraandroid.cards.my_benefit

import com.google.android.gms.maps.model.LatLng
import sk.tb.mobapp.mybenefit.types.MyBenefitShop

fun MyBenefitShop.toLatLng(): LatLng {
    return LatLng(coordinates.latitude, coordinates.longitude)
}
