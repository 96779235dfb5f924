package sk.tb.ib.tatraandroid.genericforms
