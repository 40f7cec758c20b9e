/*
 * Defines a Binder callback that carries an int code and an optional Bundle between processes. A
 * caller obtains an IResponse through Stub.asInterface, which returns the object itself within one
 * process or wraps a remote binder in Proxy. Proxy writes the call into a Parcel, Stub.onTransact
 * reads it and invokes onResponse, then sends the Bundle back so the caller's Bundle receives any
 * changes. Default does nothing.
 */
package com.inuker.bluetooth.library_impl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResponse extends IInterface {
    String DESCRIPTOR = "com.inuker.bluetooth.library_impl.IResponse";

    void onResponse(int paramInt, Bundle paramBundle)
            throws RemoteException;

    abstract class Stub extends Binder
            implements IResponse {
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from the same process returns the implementing object, so calls skip
            // marshalling entirely.
            if (iInterface != null && iInterface instanceof IResponse) {
                return (IResponse) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // 1 through 16777215 is the range of user-defined transaction codes, so only those
            // must start with the interface token; INTERFACE_TRANSACTION lies outside it and skips
            // the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                int code1 = data.readInt();
				Bundle data1 = _Parcel.readTypedObject(data, Bundle.CREATOR);
				onResponse(code1, data1);
				reply.writeNoException();
				// The Bundle, as left by onResponse, goes back with flag 1 so the proxy can copy
				// changes into the caller's Bundle.
				_Parcel.writeTypedObject(reply, data1, 1);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResponse {

            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResponse(int paramInt, Bundle data) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(paramInt);
                    _Parcel.writeTypedObject(data2, data, 0);
                    remote.transact(TRANSACTION_onResponse, data2, reply, 0);
                    // Rethrows any exception the receiving side reported before the returned
                    // Bundle is read.
                    reply.readException();
                    // A 0 flag means the receiver had no Bundle, so the caller's Bundle is left
                    // unchanged.
                    if (reply.readInt() != 0) {
                        data.readFromParcel(reply);
                    }

                } finally {
                    // The finally block recycles both parcels even when transact throws.
                    reply.recycle();
                    data2.recycle();
                }
            }
        }

    }

    class Default implements IResponse {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onResponse(int paramInt, Bundle paramBundle) {
        }
    }

    class _Parcel {

		/**
		 * A leading 1 marks an object followed by its contents, a 0 marks null; readTypedObject
		 * reads this same layout back.
		 */
		private static <T extends Parcelable> void writeTypedObject(Parcel data, T paramT, int flags) {
			if (paramT != null) {
				data.writeInt(1);
				paramT.writeToParcel(data, flags);
			} else {
				data.writeInt(0);
			}
		}
		
		private static <T> T readTypedObject( Parcel data, Parcelable.Creator<T> creator) {
			if (data.readInt() != 0) {
				T value = creator.createFromParcel(data);
				return value;
			} 
			return null;
		}
    }
}
