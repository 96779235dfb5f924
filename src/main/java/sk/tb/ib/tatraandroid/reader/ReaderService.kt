package sk.tb.ib.tatraandroid.reader
