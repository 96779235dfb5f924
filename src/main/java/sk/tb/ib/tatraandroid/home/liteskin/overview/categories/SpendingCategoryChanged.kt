/*
 * Empty, non-data class: instances hold nothing and compare by identity.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

class SpendingCategoryChanged
