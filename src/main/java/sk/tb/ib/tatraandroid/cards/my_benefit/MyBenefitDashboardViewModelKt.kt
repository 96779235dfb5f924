package sk.tb.ib.tatraandroid.cards.my_benefit
