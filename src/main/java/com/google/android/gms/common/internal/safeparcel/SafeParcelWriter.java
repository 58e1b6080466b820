package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * The project's SafeParcel writer, in the layout that SafeParcelReader reads.
 */
public final class SafeParcelWriter {
    private static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts an entry whose size is filled in by finishObjectHeader; gives its start. */
    private static int beginEntry(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int writeObjectHeader(Parcel parcel) {
        return beginEntry(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes nothing. */
    public static void write(Parcel parcel, int id, Integer value) {
        if (value != null) {
            writeHeader(parcel, id, 4);
            parcel.writeInt(value);
        }
    }

    /** A null array writes nothing, or an empty entry when writeNull is set. */
    public static void write(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginEntry(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }
}
