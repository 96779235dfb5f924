package sk.tb.ib.tatraandroid.beneficiary.edit
