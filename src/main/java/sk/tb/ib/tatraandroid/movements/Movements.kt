package sk.tb.ib.tatraandroid.movements

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.types.common.movements.AccountMovement

/*
 * Movements.state - networking state of the movements export
 * Movements.items - list of items being shown in view
 * Movements.pagination - networking state used for pagination/cursor pattern
 */
data class Movements(
    val pagination: MovementsPagination?,
    val items: List<AccountMovement>,
    val state: NetworkData<*> = NetworkData.Null
)
