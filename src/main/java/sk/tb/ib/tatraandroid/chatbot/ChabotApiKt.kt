package sk.tb.ib.tatraandroid.chatbot
