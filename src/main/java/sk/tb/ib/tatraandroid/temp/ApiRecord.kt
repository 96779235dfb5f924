/*
 * Marks history records that describe network traffic rather than notifications or deeplinks.
 */
package sk.tb.ib.tatraandroid.temp

interface ApiRecord : Record
