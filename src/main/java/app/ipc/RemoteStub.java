/*
 * Server side of a Binder interface. The constructor registers this object under the descriptor,
 * and onTransact checks each call before passing it to handleTransact, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
  protected RemoteStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override public IBinder asBinder() {
    return this;
  }

  /**
   * Returning false reports the code as unknown; this default handles no codes.
   */
  protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return false;
  }

  @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean handled = false;

    // Let the superclass handle internal convenience commands.
    if (code > 0xffffff) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // User codes must begin with this interface's token, and enforceInterface throws when the
      // token does not match.
      data.enforceInterface(getInterfaceDescriptor());
    }
    // A reserved code that the superclass did not handle still reaches handleTransact.
    if (handled) return true;

    // Client wants to call the remote method.
    return handleTransact(code, data, reply, flags);
  }
}
