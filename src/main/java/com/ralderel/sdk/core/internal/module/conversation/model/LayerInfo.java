/*
 * Holds one layer's description in final fields so it can cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: id, type name,
 * state name, owner id, then the three flags as single bytes. CREATOR rebuilds instances through
 * that constructor.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LayerInfo implements Parcelable {

    public final String id;
    public final ELayerType type;
    public final ELayerState state;
    public final String layerOwnerPersonId;
    public final boolean myLayer;
    public final boolean displayed;
    public final boolean switchAllowed;


    public LayerInfo(String id, ELayerType type, ELayerState state, String layerOwnerPersonId, boolean myLayer, boolean displayed, boolean switchAllowed) {
        this.id = id;
        this.type = type;
        this.state = state;
        this.layerOwnerPersonId = layerOwnerPersonId;
        this.myLayer = myLayer;
        this.displayed = displayed;
        this.switchAllowed = switchAllowed;
    }

    protected LayerInfo(Parcel in) {
        id = in.readString();
        // Enums travel as their name() strings, so renaming a constant makes valueOf throw on
        // parcels written under the old name; a null string also makes valueOf throw.
        type = ELayerType.valueOf(in.readString());
        state = ELayerState.valueOf(in.readString());
        layerOwnerPersonId = in.readString();
        // Flags are written as 1 or 0, and any nonzero byte reads back as true.
        myLayer = in.readByte() != 0;
        displayed = in.readByte() != 0;
        switchAllowed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are held, only strings, enums and booleans.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type.name());
        dest.writeString(state.name());
        dest.writeString(layerOwnerPersonId);
        dest.writeByte((byte) (myLayer ? 1 : 0));
        dest.writeByte((byte) (displayed ? 1 : 0));
        dest.writeByte((byte) (switchAllowed ? 1 : 0));
    }

    public static final Creator<LayerInfo> CREATOR = new Creator<LayerInfo>() {
        @Override
        public LayerInfo createFromParcel(Parcel in) {
            return new LayerInfo(in);
        }

        @Override
        public LayerInfo[] newArray(int size) {
            return new LayerInfo[size];
        }
    };
}
