package sk.tb.ib.tatraandroid.beneficiaries_widget

import kotlin.math.abs

/**
 * The avatar palette: mid tones under which white initials stay readable.
 */
private val avatarColors = intArrayOf(
    0xFF1E6FB8.toInt(),
    0xFF2E8B57.toInt(),
    0xFFB8541E.toInt(),
    0xFF7B3FA0.toInt(),
    0xFFB8336A.toInt(),
    0xFF3F7F8C.toInt(),
)

/**
 * The avatar colour of these initials: the same initials always get the same colour.
 */
fun String.avatarColor(): Int = avatarColors[abs(hashCode() % avatarColors.size)]
