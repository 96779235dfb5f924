/*
 * Marker object posted on the event bus to make MovementListViewModel reload movements.
 */
package sk.tb.ib.tatraandroid.movements

object AccountMovementsRefresh
