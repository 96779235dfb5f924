/*
 * Sealed serializable root, so items can travel in intent extras.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import java.io.Serializable

sealed class BMailItem : Serializable
