package sk.tb.ib.tatraandroid.payment

/**
 * The beneficiary filter of the payee bottom sheet; it holds no criteria of its own.
 */
class Filter
