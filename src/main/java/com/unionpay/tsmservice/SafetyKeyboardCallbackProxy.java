/*
 * Sends safety-keyboard events across a Binder connection: onShown, onDismissed and onKeyPressed
 * each write the interface token (plus the key for onKeyPressed) into a pooled Parcel and call
 * transact with codes 1, 2 and 3 respectively. When transact reports the code was not handled and
 * CallbackRegistry supplies a default implementation, the same event goes to that object instead;
 * otherwise any exception the remote side recorded is rethrown from the reply. Calls are
 * synchronous (flag 0), and both parcels are recycled on every exit path.
 */
package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SafetyKeyboardCallbackProxy implements SafetyKeyboardCallback
{
  public static SafetyKeyboardCallback sDefaultImpl;
  /**
   * Binder that receives every transaction; asBinder hands back this same object.
   */
  private IBinder remote;

  SafetyKeyboardCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onDismissed()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.unionpay.tsmservice.OnSafetyKeyboardCallback");
      // a transaction the remote side does not handle goes to the default implementation, if one is set
      if ((this.remote.transact(2, data, reply, 0)) || (CallbackRegistry.getDefaultImpl() == null))
      {
        // Rethrows an exception the remote side wrote into the reply; when none was recorded it
        // returns normally.
        reply.readException();
        return;
      }
      CallbackRegistry.getDefaultImpl().onDismissed();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final void onKeyPressed(int key)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.unionpay.tsmservice.OnSafetyKeyboardCallback");
      // The key is written after the token, so the receiving side must read the token first and
      // then the int.
      data.writeInt(key);
      if ((this.remote.transact(3, data, reply, 0)) || (CallbackRegistry.getDefaultImpl() == null))
      {
        reply.readException();
        return;
      }
      CallbackRegistry.getDefaultImpl().onKeyPressed(key);
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final void onShown()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.unionpay.tsmservice.OnSafetyKeyboardCallback");
      if ((this.remote.transact(1, data, reply, 0)) || (CallbackRegistry.getDefaultImpl() == null))
      {
        reply.readException();
        return;
      }
      CallbackRegistry.getDefaultImpl().onShown();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
