/*
 * Sends an Account to the remote auth service as transaction code 3. A zzaf holding this call is
 * written into the parcel first, and doExecute itself sets no result.
 */
package com.google.android.gms.internal.auth;

import D3.f_2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.s_2;

final class zzag extends d_2 {

  final Account zza;

  public zzag(
      zzal authApiClient,
      i googleApiClient,
      o result,
      Account androidAccount) {
    super(googleApiClient, result);
    this.zza = androidAccount;
  }

  @Override
  public final s_2 createFailedResult(Status status) {
    // A failure yields a zzak wrapping only the status.
    return new zzak(status);
  }

  @Override
  public final void doExecute(b_2 client) throws RemoteException {
    f_2 service = (f_2) ((zzam) client).getService();
    zzaf callback = new zzaf(this);
    zza proxy = (D3.d_2) service;
    Parcel parcel = proxy.zza();
    zzc.zzd(parcel, callback);
    // The Account follows the callback, the same write order that the string call with code 2
    // uses.
    zzc.zzc(parcel, this.zza);
    proxy.zzc(3, parcel);
  }
}
