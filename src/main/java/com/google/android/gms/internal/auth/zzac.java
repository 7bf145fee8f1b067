/*
 * Sends one boolean flag to the remote auth service in a Parcel as transaction code 1. It then
 * sets a success result at once instead of waiting for a reply.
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

final class zzac extends d_2 {

  final boolean zza;

  public zzac(
      zzal authApiClient,
      i googleApiClient,
      o versionManageable,
      boolean enabled) {
    super(googleApiClient, versionManageable);
    this.zza = enabled;
  }

  @Override
  public final s_2 createFailedResult(Status status) {
    return new zzaj(status);
  }

  @Override
  public final void doExecute(b_2 client) throws RemoteException {
    f_2 service = (f_2) ((zzam) client).getService();
    zza proxy = (D3.d_2) service;
    Parcel parcel = proxy.zza();
    // The flag is written as an int, 1 for true and 0 for false.
    parcel.writeInt(this.zza ? 1 : 0);
    proxy.zzc(1, parcel);
    // Success here means only that zzc returned without throwing.
    setResult(new zzaj(Status.e));
  }
}
