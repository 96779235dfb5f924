package sk.tb.ib.tatraandroid.tbds.common

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import strings.NativeReporter
import java.io.Serializable

/**
 * StringInput is used by components for input
 * with enabled validation and error support.
 * Setting a new text clears the error.
 */
class StringInput(
    val validators: Array<(String) -> Boolean> = emptyArray(),
    val textState: MutableState<String> = mutableStateOf(NativeReporter.string(31278)),
    val errorState: MutableState<Text?> = mutableStateOf(null),
    val singleLine: Boolean = false
) : Parcelable {

    fun setError(error: String) {
        errorState.value = error.toPureText()
    }

    fun setErrorText(error: Text?) {
        errorState.value = error
    }

    /**
     * Applies the same replacement as setText, so values written straight into textState are
     * normalised too.
     */
    val text: String
        get() = if (singleLine) {
            textState.value.replace(NativeReporter.string(31280), NativeReporter.string(31281))
        } else {
            textState.value
        }

    /**
     * With no validators every text is accepted. A failing validator rejects the text unless force
     * is set; with force, the remaining validators are skipped and the text is stored anyway.
     */
    fun setText(text: String, force: Boolean = false) {
        // Validation stops at the first failing validator
        for (validator in validators) {
            if (!validator(text)) {
                if (!force) {
                    return
                }
                break
            }
        }
        // Single-line inputs store the text with the replacement already applied.
        textState.value = if (singleLine)
            text.replace(NativeReporter.string(31283), NativeReporter.string(31284))
        else
            text
        // The error is cleared only when text is stored; rejected text leaves both text and error
        // unchanged.
        errorState.value = null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so CREATOR knows how many validators to read.
        dest.writeInt(validators.size)
        for (validator in validators) {
            // Every validator must be Serializable, otherwise this cast throws ClassCastException.
            dest.writeSerializable(validator as Serializable)
        }
        dest.writeValue(textState)
        dest.writeValue(errorState)
        dest.writeInt(if (singleLine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StringInput> {
            override fun createFromParcel(parcel: Parcel): StringInput {
                // Fields are read in exactly the order writeToParcel wrote them.
                var size = parcel.readInt()
                return StringInput(
                    validators = Array(size) {
                        parcel.readSerializable() as ((String) -> Boolean)
                    },
                    textState = parcel.readValue(StringInput::class.java.classLoader) as MutableState<String>,
                    errorState = parcel.readValue(StringInput::class.java.classLoader) as MutableState<Text?>,
                    singleLine = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StringInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
