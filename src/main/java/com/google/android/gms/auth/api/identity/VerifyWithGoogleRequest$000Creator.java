/*
 * Converts a VerifyWithGoogleRequest to and from a Parcel as tagged fields: requested scopes as id
 * 1, server client id as 2, the offline access flag as 3 and session id as 4. The writer emits a
 * header, then the four fields in id order, then finishes the header. The reader walks tagged
 * entries up to the end position taken from the header and dispatches on each entry's id, so entry
 * order in the parcel does not matter. Both directions must give each field the same id, or values
 * land in the wrong field.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

import java.util.ArrayList;

@Keep
public class VerifyWithGoogleRequest$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public VerifyWithGoogleRequest createFromParcel(Parcel parcel) {
    // The loop below reads entries until the parcel position reaches this value; a field absent
    // from the parcel keeps the null or false default set next.
    int end = SafeParcelReader.readObjectHeader(parcel);
    ArrayList<Scope> requestedScopes = null;
    String serverClientId = null;
    String sessionId = null;
    boolean offlineAccess = false;
    VerifyWithGoogleRequest verifyWithGoogleRequest;
    try {
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        int fieldId = 65535 & header;
        // A header of 0x00080001 masks to id 1. If an id repeats, the later entry overwrites the
        // value read before it.
        if (fieldId == 1) {
          requestedScopes = SafeParcelReader.readParcelableList(parcel, header, Scope.CREATOR);
        } else if (fieldId == 2) {
          serverClientId = SafeParcelReader.readString(parcel, header);
        } else if (fieldId == 3) {
          offlineAccess = SafeParcelReader.readBool(parcel, header);
        } else if (fieldId != 4) {
          Log.d(
              "SafeParcel",
              String.format(
                  "Unknown field id %d in %s, skipping.",
                  Integer.valueOf(fieldId),
                  "com.google.android.gms.auth.api.identity.VerifyWithGoogleRequest"));
          SafeParcelReader.skip(parcel, header);
        } else {
          sessionId = SafeParcelReader.readString(parcel, header);
        }
      }
      verifyWithGoogleRequest = new VerifyWithGoogleRequest();
      verifyWithGoogleRequest.requestedScopes = requestedScopes;
      verifyWithGoogleRequest.serverClientId = serverClientId;
      verifyWithGoogleRequest.offlineAccess = offlineAccess;
      verifyWithGoogleRequest.sessionId = sessionId;
    } catch (Exception e) {
      // Any failure while reading is rethrown unchecked, with the type's name and the original
      // cause.
      throw new RuntimeException(
          String.format(
              "Error reading %s", "com.google.android.gms.auth.api.identity.VerifyWithGoogleRequest"),
          e);
    }
    // A last entry whose read or skip runs past the bound leaves the position beyond end, and the
    // whole result is rejected.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return verifyWithGoogleRequest;
  }

  @Override
  public VerifyWithGoogleRequest[] newArray(int size) {
    return new VerifyWithGoogleRequest[size];
  }

  public void writeToParcel(VerifyWithGoogleRequest verifyWithGoogleRequest, Parcel parcel, int flags) {
    int header = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      ArrayList<Scope> requestedScopes = verifyWithGoogleRequest.requestedScopes;
      String serverClientId = verifyWithGoogleRequest.serverClientId;
      boolean offlineAccess = verifyWithGoogleRequest.offlineAccess;
      String sessionId = verifyWithGoogleRequest.sessionId;
      // These ids must match the reader's branches: 1 scopes, 2 server client id, 3 flag, 4
      // session id.
      SafeParcelWriter.write(parcel, 1, requestedScopes, flags, false);
      SafeParcelWriter.write(parcel, 2, serverClientId, false);
      SafeParcelWriter.write(parcel, 3, Boolean.valueOf(offlineAccess));
      SafeParcelWriter.write(parcel, 4, sessionId, false);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format(
              "Error writing %s", "com.google.android.gms.auth.api.identity.VerifyWithGoogleRequest"),
          e);
    }
    // Takes the value writeObjectHeader returned and runs only after every field is written; a
    // failed write throws before reaching it.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Casts and delegates, so an object of another type raises ClassCastException.
    writeToParcel((VerifyWithGoogleRequest) safeParcelable, parcel, flags);
  }
}
