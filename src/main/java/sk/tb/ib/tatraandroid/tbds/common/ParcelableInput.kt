package sk.tb.ib.tatraandroid.tbds.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Smart wrapper for [Parcelable] with text representation.
 * The text is resolved with [resolveText].
 */
class ParcelableInput<A : Parcelable?>(
    private val initialParcelable: A,
    val parcelableState: MutableState<A> = mutableStateOf(initialParcelable),
    val textState: MutableState<Text?> = mutableStateOf(null),
    val errorState: MutableState<Text?> = mutableStateOf(null)
) : Parcelable {

    /** The error text, null while the input has none. */
    val error: MutableState<Text?>
        get() = errorState

    /** The current parcelable. */
    val value: A
        get() = parcelable

    /** Sets a new parcelable; like a new text of [StringInput], it clears the error. */
    fun update(value: A) {
        parcelable = value
        errorState.value = null
    }

    fun showError(message: String) = setError(message.toPureText())

    fun showError(error: Text) = setError(error)

    fun setError(error: Text) {
        errorState.value = error
    }

    /** The text that describes the current parcelable, empty while there is none. */
    fun label(context: Context): String = resolveText(context)?.text ?: ""

    /**
     * Only the text changes; the parcelable is left as it is.
     */
    fun setText(text: String) {
        textState.value = text.toPureText()
    }

    fun setTextValue(text: Text?) {
        textState.value = text
    }

    /**
     * Returns null while no text has been set or after the parcelable changed.
     */
    fun resolveText(context: Context): StringStamped? = textState.value?.toStringStamped(context)

    /**
     * The text describes the current parcelable, so it must not outlive a different value.
     */
    var parcelable: A
        get() = parcelableState.value
        set(parcelable) {
            // Important to synchronize Text
            if (parcelable != parcelableState.value) {
                textState.value = null
            }
            parcelableState.value = parcelable
        }

    /**
     * The write order (initial value, parcelable state, text state, error state) must match the read order in
     * CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initialParcelable, flags)
        dest.writeValue(parcelableState)
        dest.writeValue(textState)
        dest.writeValue(errorState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableInput<*>> {
            override fun createFromParcel(parcel: Parcel): ParcelableInput<*> {
                return ParcelableInput(
                    initialParcelable = parcel.readParcelable<Parcelable>(ParcelableInput::class.java.classLoader),
                    parcelableState = parcel.readValue(ParcelableInput::class.java.classLoader) as MutableState<Parcelable?>,
                    textState = parcel.readValue(ParcelableInput::class.java.classLoader) as MutableState<Text?>,
                    errorState = parcel.readValue(ParcelableInput::class.java.classLoader) as MutableState<Text?>
                )
            }

            override fun newArray(size: Int): Array<ParcelableInput<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
