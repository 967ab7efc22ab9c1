/*
 * Client side of a Binder interface. Subclasses build a request with createRequestParcel, which
 * writes the interface token first, and then send it through transact.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override public IBinder asBinder() {
    return binder;
  }

  protected final Parcel createRequestParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * The request parcel is always recycled here. The reply goes back to the caller, who must
   * recycle it; after a RuntimeException it is recycled before rethrowing. readException rethrows
   * an exception written by the remote side.
   */
  protected final Parcel transact(int methodId, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(methodId, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
