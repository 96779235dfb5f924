package sk.tb.ib.tatraandroid.tbds.common

import android.text.SpannableString
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The text with its HTML markup turned into styles (stringToAnnotatedString); null is empty.
 */
@Composable
fun String?.toAnnotatedString(): AnnotatedString = stringToAnnotatedString(this.orEmpty())

/** The plain text as an AnnotatedString, without parsing; null is empty. */
fun String?.toAnnotated(): AnnotatedString = AnnotatedString(this.orEmpty())

/** The spanned text's styles as an AnnotatedString (spannableToAnnotatedString). */
@Composable
fun Spanned.toAnnotatedString(): AnnotatedString = spannableToAnnotatedString(SpannableString(this))
