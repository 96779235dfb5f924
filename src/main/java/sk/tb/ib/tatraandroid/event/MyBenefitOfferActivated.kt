package sk.tb.ib.tatraandroid.event

class MyBenefitOfferActivated(val offerId: Long)
