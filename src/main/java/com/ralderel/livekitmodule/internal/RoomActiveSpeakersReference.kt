package com.ralderel.livekitmodule.internal

import io.livekit.android.room.Room
import kotlin.jvm.internal.PropertyReference0Impl
import strings.E

// Bound property reference on the room, read through activeSpeakers.
internal class RoomActiveSpeakersReference(room: Room) :
    PropertyReference0Impl(room, Room::class.java, E.a(6392), E.a(6391), 0) {
    /**
     * Every read reads activeSpeakers of the room captured at construction.
     */
    override fun get(): Any? = (receiver as Room).activeSpeakers
}
