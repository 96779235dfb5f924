package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room
import kotlin.jvm.internal.PropertyReference0Impl
import strings.E

// Bound property reference on the room, read through state.
internal class RoomStateReference(room: Room) :
    PropertyReference0Impl(room, Room::class.java, E.a(35237), E.a(35236), 0) {
    /**
     * Every read reads state of the room passed in at construction, cast back from receiver.
     */
    override fun get(): Any? = (receiver as Room).state
}
