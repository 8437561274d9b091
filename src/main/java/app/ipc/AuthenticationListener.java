/*
 * Binder interface that carries authentication callbacks across processes: an event object and an
 * integer result. Stub is the receiving side; an implementation extends it, and onTransact unpacks
 * each transaction code and calls onAuthEvent or onAuthResult. asInterface gives a caller the
 * local object when the binder lives in the same process, and otherwise a Proxy that packs each
 * call into a Parcel and transacts with the remote binder. A process-wide default implementation,
 * accepted only once, takes a call when the remote side does not handle its code. NoOpImpl ignores
 * both callbacks.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import auth.AuthEvent;

public interface AuthenticationListener extends IInterface {
	public static abstract class Stub extends Binder implements AuthenticationListener {
		/**
		 * Written as the interface token at the start of every call and checked by
		 * enforceInterface on receipt; the two ends must use the same string, or the call fails
		 * with a SecurityException.
		 */
		public static final String DESCRIPTOR = "com.coloros.ocs.base.IAuthenticationListener";
		/**
		 * These codes form the wire contract with the other process; changing one on one side only
		 * routes calls to the wrong method.
		 */
		public static final int TRANSACTION_onAuthEvent = 1;
		public static final int TRANSACTION_onAuthResult = 2;

		public static class Proxy implements AuthenticationListener {
			/**
			 * Static, so every Proxy in the process shares it; it is written only through
			 * Stub.setDefaultImpl.
			 */
			public static AuthenticationListener sDefaultImpl;
			public IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return Stub.DESCRIPTOR;
			}

			@Override
			public void onAuthResult(int result) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(Stub.DESCRIPTOR);
					_data.writeInt(result);
					// Flags 0 make this a blocking two-way call, so a reply is always read for an
					// exception the remote may have reported.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onAuthResult, _data, _reply, 0);
					// transact returns false when the remote does not handle the code. Only then,
					// and only with a default registered, is the call handed to that default;
					// otherwise readException rethrows any remote exception.
					if (_status || getDefaultImpl() == null) {
						_reply.readException();
						return;
					}
					// Remote call was not handled, fall back to the registered default implementation
					getDefaultImpl().onAuthResult(result);
				} finally {
					// Parcels from obtain go back to the pool in finally, including when
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onAuthEvent(AuthEvent event) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A leading int tells the receiver whether an event follows, 1 before the
					// event's fields and 0 for null; onTransact checks this flag before reading.
					if (event != null) {
						_data.writeInt(1);
						event.writeToParcel(_data, 0);
					} else
						_data.writeInt(0);

					// Same fallback rule as onAuthResult, written as a negated test.
					if (!mRemote.transact(TRANSACTION_onAuthEvent, _data, _reply, 0) &&
							Stub.getDefaultImpl() != null) {
						Stub.getDefaultImpl().onAuthEvent(event);
					} else
						_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		public Stub() {
			// Registers this object under DESCRIPTOR so queryLocalInterface finds it for callers
			// in the same process.
			attachInterface(this, DESCRIPTOR);
		}

		public static AuthenticationListener getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		/**
		 * The first non-null implementation wins. A null argument, or any call once one is set,
		 * returns false, and no method clears it.
		 */
		public static boolean setDefaultImpl(AuthenticationListener impl) {
			if (Proxy.sDefaultImpl != null || impl == null)
				return false;

			Proxy.sDefaultImpl = impl;
			return true;
		}

		public static AuthenticationListener asInterface(IBinder obj) {
			if (obj == null)
				return null;

			// A non-null result means the binder is a local Stub, so calls go straight to it
			// without packing Parcels.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof AuthenticationListener)
				return (AuthenticationListener) iin;

			// Each call builds a new Proxy; nothing is cached.
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Stays null when the sender wrote the 0 flag, so an onAuthEvent implementation can
			// receive null.
			AuthEvent _result = null;
			switch (code) {
				case TRANSACTION_onAuthEvent: {
					// Fails before any argument is read if the caller's token differs from
					// DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					if (data.readInt() != 0)
						_result = AuthEvent.CREATOR.createFromParcel(data);
					onAuthEvent(_result);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onAuthResult: {
					data.enforceInterface(DESCRIPTOR);
					onAuthResult(data.readInt());
					reply.writeNoException();
					return true;
				}
				// IBinder.INTERFACE_TRANSACTION
				case 1598968902: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
			}

			// Codes not matched above go to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

	void onAuthEvent(AuthEvent event) throws RemoteException;

	void onAuthResult(int result) throws RemoteException;

	/**
	 * Both callbacks do nothing. asBinder returns null, so registering it through ServiceBroker's
	 * proxy sends a null binder.
	 */
	class NoOpImpl implements AuthenticationListener {
		@Override
		public void onAuthEvent(AuthEvent event) throws RemoteException {

		}

		@Override
		public void onAuthResult(int result) throws RemoteException {

		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}
}
