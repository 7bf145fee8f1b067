/*
 * Implements every zzas callback by throwing UnsupportedOperationException. zzb through zze are
 * not final, so a subclass can override them to accept those callbacks. zzf, zzg and zzh are final
 * and always throw.
 */
package com.google.android.gms.internal.auth;

import F3.a_2;
import F3.b_2;
import F3.f_2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class zzan extends zzas {
  @Override
  public void zzb(byte[] accessToken) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzc(a_2 response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zzd(Status status) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void zze() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzf(Status status, f_2 accountInfo) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void zzg(Status status, b_2 permissionInfo) {
    throw new UnsupportedOperationException();
  }

  /**
   * It declares RemoteException but only ever throws UnsupportedOperationException.
   */
  @Override
  public final void zzh(Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }
}
