package sk.tb.ib.tatraandroid.utils

import androidx.compose.ui.text.AnnotatedString

fun annotatedStringOf(text: String): AnnotatedString = AnnotatedString(text)
