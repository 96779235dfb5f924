package sk.tb.ib.tatraandroid.movements
