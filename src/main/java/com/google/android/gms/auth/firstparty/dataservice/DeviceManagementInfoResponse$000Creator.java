/*
 * Converts a DeviceManagementInfoResponse to and from a Parcel as three tagged fields: a version
 * code as id 1, an info string as 2 and a status flag as 3. Writing reads the three fields off the
 * object and emits them inside an object header. Reading collects entries up to the header's end
 * position, then passes the values to the constructor as version code, info and status.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableCreatorAndWriter;

@Keep
public class DeviceManagementInfoResponse$000Creator implements SafeParcelableCreatorAndWriter {
  @Override
  public DeviceManagementInfoResponse createFromParcel(Parcel parcel) {
    // Entries are read until this position, and missing fields fall back to 0, null and false.
    int end = SafeParcelReader.readObjectHeader(parcel);
    boolean status = false;
    String info = null;
    int versionCode = 0;
    DeviceManagementInfoResponse deviceManagementInfoResponse;
    try {
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        int fieldId = 65535 & header;
        // Id 1 is an int, 2 a string and 3 a boolean; a repeated id leaves the last value read.
        if (fieldId == 1) {
          versionCode = SafeParcelReader.readInt(parcel, header);
        } else if (fieldId == 2) {
          info = SafeParcelReader.readString(parcel, header);
        } else if (fieldId != 3) {
          Log.d(
              "SafeParcel",
              String.format(
                  "Unknown field id %d in %s, skipping.",
                  Integer.valueOf(fieldId),
                  "com.google.android.gms.auth.firstparty.dataservice.DeviceManagementInfoResponse"));
          SafeParcelReader.skip(parcel, header);
        } else {
          status = SafeParcelReader.readBool(parcel, header);
        }
      }
      // Argument order is version code, info, status, which is not the order the locals are
      // declared in.
      deviceManagementInfoResponse =
          new DeviceManagementInfoResponse(versionCode, info, status);
    } catch (Exception e) {
      // Read errors become an unchecked exception naming the type, with the cause attached.
      throw new RuntimeException(
          String.format(
              "Error reading %s",
              "com.google.android.gms.auth.firstparty.dataservice.DeviceManagementInfoResponse"),
          e);
    }
    // Rejects the parcel if reading went past the end bound.
    if (parcel.dataPosition() > end) {
      throw new RuntimeException(
          String.format("Overread allowed size end=%d", Integer.valueOf(end)));
    }
    return deviceManagementInfoResponse;
  }

  @Override
  public DeviceManagementInfoResponse[] newArray(int size) {
    return new DeviceManagementInfoResponse[size];
  }

  public void writeToParcel(
      DeviceManagementInfoResponse deviceManagementInfoResponse, Parcel parcel, int flags) {
    int header = SafeParcelWriter.writeObjectHeader(parcel);
    try {
      int versionCode = deviceManagementInfoResponse.versionCode;
      String info = deviceManagementInfoResponse.info;
      boolean status = deviceManagementInfoResponse.status;
      // Ids 1 to 3 must keep matching the reader's branches.
      SafeParcelWriter.write(parcel, 1, Integer.valueOf(versionCode));
      SafeParcelWriter.write(parcel, 2, info, false);
      SafeParcelWriter.write(parcel, 3, Boolean.valueOf(status));
    } catch (Exception e) {
      throw new RuntimeException(
          String.format(
              "Error writing %s",
              "com.google.android.gms.auth.firstparty.dataservice.DeviceManagementInfoResponse"),
          e);
    }
    // Finishes the header with the value writeObjectHeader returned, after all fields are written.
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }

  @Override
  public void writeToParcel(SafeParcelable safeParcelable, Parcel parcel, int flags) {
    // Casts to the concrete type, throwing ClassCastException on any other type.
    writeToParcel((DeviceManagementInfoResponse) safeParcelable, parcel, flags);
  }
}
