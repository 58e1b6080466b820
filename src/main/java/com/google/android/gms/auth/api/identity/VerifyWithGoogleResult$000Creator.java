/*
 * Converts a VerifyWithGoogleResult to and from a Parcel as tagged fields: server auth token as id
 * 1, id token as 2, granted scopes as 3 and a PendingIntent as 4. The numbering differs from the
 * request's creator, where scopes are id 1, so ids cannot be copied between the two. Writing
 * brackets the four fields between opening and finishing an object header. Reading loops over
 * entries up to the header's end position, routes each entry by its id, and then fills a new
 * object's fields.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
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
public class VerifyWithGoogleResult$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public VerifyWithGoogleResult createFromParcel(Parcel parcel) {
    // Reading stops at this position; any field not present stays null.
    int end = SafeParcelReader.readObjectHeader(parcel);
    ArrayList<Scope> grantedScopes = null;
    PendingIntent pendingIntent = null;
    String serverAuthToken = null;
    String idToken = null;
    VerifyWithGoogleResult verifyWithGoogleResult;
    try {
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        int fieldId = 65535 & header;
        // The mask keeps only the id, so 0x00100003 routes to the scopes branch. A repeated id
        // keeps its last value.
        if (fieldId == 1) {
          serverAuthToken = SafeParcelReader.readString(parcel, header);
        } else if (fieldId == 2) {
          idToken = SafeParcelReader.readString(parcel, header);
        } else if (fieldId == 3) {
          grantedScopes = SafeParcelReader.readParcelableList(parcel, header, Scope.CREATOR);
        } else if (fieldId != 4) {
          Log.d(
              "SafeParcel",
              String.format(
                  "Unknown field id %d in %s, skipping.",
                  Integer.valueOf(fieldId),
                  "com.google.android.gms.auth.api.identity.VerifyWithGoogleResult"));
          SafeParcelReader.skip(parcel, header);
        } else {
          // Only id 4 gets here; the intent is rebuilt through PendingIntent.CREATOR and cast to
          // its type.
          pendingIntent =
              (PendingIntent)
                  SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
        }
      }
      verifyWithGoogleResult = new VerifyWithGoogleResult();
      verifyWithGoogleResult.serverAuthToken = serverAuthToken;
      verifyWithGoogleResult.idToken = idToken;
      verifyWithGoogleResult.grantedScopes = grantedScopes;
      verifyWithGoogleResult.pendingIntent = pendingIntent;
    } catch (Exception e) {
      // Wraps any read failure in an unchecked exception that names this type and keeps the cause.
      throw new RuntimeException(
          String.format(
              "Error reading %s", "com.google.android.gms.auth.api.identity.VerifyWithGoogleResult"),
          e);
    }
    // Guards against entries that consumed bytes past the end bound; such a parcel is refused even
    // though every field was read.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return verifyWithGoogleResult;
  }

  @Override
  public VerifyWithGoogleResult[] newArray(int size) {
    return new VerifyWithGoogleResult[size];
  }

  public void writeToParcel(VerifyWithGoogleResult verifyWithGoogleResult, Parcel parcel, int flags) {
    int header = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      String serverAuthToken = verifyWithGoogleResult.serverAuthToken;
      String idToken = verifyWithGoogleResult.idToken;
      ArrayList<Scope> grantedScopes = verifyWithGoogleResult.grantedScopes;
      PendingIntent pendingIntent = verifyWithGoogleResult.pendingIntent;
      // Write order follows the ids 1 to 4, and these must stay equal to the ids the reader
      // expects for each field.
      SafeParcelWriter.write(parcel, 1, serverAuthToken, false);
      SafeParcelWriter.write(parcel, 2, idToken, false);
      SafeParcelWriter.write(parcel, 3, grantedScopes, flags, false);
      SafeParcelWriter.write(parcel, 4, pendingIntent, flags, false);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format(
              "Error writing %s", "com.google.android.gms.auth.api.identity.VerifyWithGoogleResult"),
          e);
    }
    // Completes the header opened above with the value it returned, after all four fields are in
    // the parcel.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Generic entry point; the cast fails with ClassCastException for any other type.
    writeToParcel((VerifyWithGoogleResult) safeParcelable, parcel, flags);
  }
}
