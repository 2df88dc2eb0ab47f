/*
 * Defines the Binder interface for keyboard shown, dismissed and key-press events, and the Stub
 * that receives those events in the process that implements them. A caller turns an IBinder into a
 * SafetyKeyboardCallback with asInterface. It gets the local object when the binder lives in the
 * same process and a SafetyKeyboardCallbackProxy otherwise. Incoming transactions arrive in
 * onTransact, which maps codes 1, 2 and 3 back onto onShown, onDismissed and onKeyPressed. Both
 * ends must agree on DESCRIPTOR and on those codes.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Safety-keyboard events, sent over Binder. */
public interface SafetyKeyboardCallback extends IInterface {
    void onShown() throws RemoteException;

    void onDismissed() throws RemoteException;

    void onKeyPressed(int key) throws RemoteException;

    /** The receiving side: turns transactions 1, 2 and 3 back into calls. */
    abstract class Stub extends Binder implements SafetyKeyboardCallback {
        /**
         * Interface token: attachInterface registers the stub under this key, and enforceInterface
         * checks it against the token at the front of each incoming parcel, so both must match for
         * dispatch to work.
         */
        static final String DESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object in the same process, so local calls skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        public static SafetyKeyboardCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is an object in this process registered under
            // DESCRIPTOR; a remote binder gives null and falls through to the proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SafetyKeyboardCallback) {
                return (SafetyKeyboardCallback) local;
            }
            return new SafetyKeyboardCallbackProxy(binder);
        }

        /** Sets the callback that takes the events a remote side does not handle; a null one sets nothing. */
        public static boolean setDefaultImpl(SafetyKeyboardCallback impl) {
            // Returns true for any non-null impl, replacing whatever was stored before.
            if (impl == null) {
                return false;
            }
            SafetyKeyboardCallbackProxy.sDefaultImpl = impl;
            return true;
        }

        public static SafetyKeyboardCallback getDefaultImpl() {
            return CallbackRegistry.getDefaultImpl();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This transaction only asks for the descriptor, so it returns before
                // writeNoException is written.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    onShown();
                    break;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onDismissed();
                    break;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    onKeyPressed(data.readInt());
                    break;
                // Other codes, including the standard Binder ones, go to Binder.onTransact, which
                // returns false for codes it does not know.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }
    }
}
