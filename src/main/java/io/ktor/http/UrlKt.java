package io.ktor.http;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.tracing.Trace;

/**
 * The project's own helper name (no ktor dependency): the typed-object read of Trace.
 */
public final class UrlKt {
    private UrlKt() {
    }

    public static <T> T _access$000$5(Parcel parcel, Parcelable.Creator<T> creator) {
        return Trace._access$000$16(parcel, creator);
    }
}
