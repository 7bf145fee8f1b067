/*
 * Sends a string to the remote auth service as transaction code 2. This call is handed to a zzad,
 * which is written into the parcel ahead of the string, and doExecute itself sets no result.
 */
package com.google.android.gms.internal.auth;

import D3.f_2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.s_2;

final class zzae extends d_2 {

  final String zza;

  public zzae(
      zzal authApiClient,
      i googleApiClient,
      o result,
      String str) {
    super(googleApiClient, result);
    this.zza = str;
  }

  @Override
  public final s_2 createFailedResult(Status status) {
    // A failure gives a zzai carrying the status and a null second value.
    return new zzai(status, null);
  }

  @Override
  public final void doExecute(b_2 client) throws RemoteException {
    f_2 service = (f_2) ((zzam) client).getService();
    zzad callback = new zzad(this);
    zza proxy = (D3.d_2) service;
    Parcel parcel = proxy.zza();
    zzc.zzd(parcel, callback);
    parcel.writeString(this.zza);
    proxy.zzc(2, parcel);
  }
}
