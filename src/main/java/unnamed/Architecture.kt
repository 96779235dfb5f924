package unnamed

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The tombstone's architecture. Only ARM32 (0, the default) is named; a number that this enum
 * does not know is kept by Tombstone's decode as an unknown field.
 */
enum class Architecture(override val value: Int) : WireEnum {
  ARM32(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Architecture> = object : EnumAdapter<Architecture>(
      Architecture::class,
      Syntax.PROTO_3,
      ARM32
    ) {
      override fun fromValue(value: Int): Architecture? = Architecture.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Architecture? = entries.firstOrNull { it.value == value }
  }
}
