/*
 * Binder interface through which a client asks a broker for a named service's binder and registers
 * an AuthenticationListener for it. Its layout matches AuthenticationListener: Stub unpacks calls
 * on the receiving side, and Proxy packs them on the calling side. getService returns an IBinder
 * read from the reply. registerListener sends the listener as a strong binder, and the receiving
 * Stub turns it back into an AuthenticationListener through asInterface, so the broker's later
 * callbacks reach the client through that interface's Proxy. A default implementation, set once,
 * takes a call the remote side does not handle, and NoOpImpl returns null binders.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceBroker extends IInterface {
	public static abstract class Stub extends Binder implements ServiceBroker {
		public static final String DESCRIPTOR = "com.coloros.ocs.base.IServiceBroker";
		/**
		 * The numbers do not follow declaration order; only equality between the two ends matters,
		 * so either code may be reused only if both sides change together.
		 */
		public static final int TRANSACTION_getService = 2;
		public static final int TRANSACTION_registerListener = 1;

		public static class Proxy implements ServiceBroker {
			/**
			 * Shared by all proxies in the process and written only through Stub.setDefaultImpl.
			 */
			public static ServiceBroker sDefaultImpl;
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
			public IBinder getService(String serviceName, String listenerName) throws RemoteException {
				IBinder _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(Stub.DESCRIPTOR);
					// serviceName is written before listenerName, and onTransact reads them as
					// _arg0 and _arg1 in that same order.
					_data.writeString(serviceName);
					_data.writeString(listenerName);
					boolean _status = mRemote.transact(TRANSACTION_getService, _data, _reply, 0);
					// transact returns false for an unhandled code. The call falls back only then
					// and only with a default registered; otherwise the reply is parsed.
					if (_status || getDefaultImpl() == null) {
						_reply.readException();
						// The binder is read only after readException returns without throwing; it
						// is null when the remote returned none.
						_result = _reply.readStrongBinder();
						return _result;
					}
					// Remote call was not handled, fall back to the registered default implementation
					return getDefaultImpl().getService(serviceName, listenerName);
				} finally {
					// Parcels are recycled in finally even when the method returns from inside
					// try, so the early returns do not leak them.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void registerListener(String serviceName, String listenerName, AuthenticationListener listener) throws RemoteException {
				// Stays null for a null listener. writeStrongBinder then writes null, which the
				// receiver's asInterface turns back into null.
				IBinder iBinder = null;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(serviceName);
					_data.writeString(listenerName);
					if (listener != null)
						iBinder = listener.asBinder();
					_data.writeStrongBinder(iBinder);

					// Same fallback rule as getService, written as a negated test.
					if (!mRemote.transact(TRANSACTION_registerListener, _data, _reply, 0) &&
							Stub.getDefaultImpl() != null) {
						Stub.getDefaultImpl().registerListener(serviceName, listenerName, listener);
					} else
						_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ServiceBroker getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		public static boolean setDefaultImpl(ServiceBroker impl) {
			// Accepts only the first non-null implementation and returns false for anything after
			// it; there is no way to reset it.
			if (Proxy.sDefaultImpl != null || impl == null)
				return false;
			Proxy.sDefaultImpl = impl;
			return true;
		}

		public static ServiceBroker asInterface(IBinder obj) {
			if (obj == null)
				return null;

			// Returns the Stub itself for an in-process binder, so calls skip Parcel packing.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ServiceBroker)
				return (ServiceBroker) iin;

			// Each call builds a new Proxy around the binder; nothing is cached.
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case TRANSACTION_getService: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					String _arg1 = data.readString();
					IBinder _result = getService(_arg0, _arg1);
					reply.writeNoException();
					// The exception header comes before the result, matching the Proxy's
					// readException followed by readStrongBinder.
					reply.writeStrongBinder(_result);
					return true;
				}
				case TRANSACTION_registerListener: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					String _arg1 = data.readString();
					// For a listener in this process asInterface returns the original object; for
					// one elsewhere it returns a Proxy that sends callbacks back to the sender,
					// and for a null binder it returns null.
					AuthenticationListener _arg2 = AuthenticationListener.Stub.asInterface(data.readStrongBinder());
					registerListener(_arg0, _arg1, _arg2);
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

	IBinder getService(String serviceName, String listenerName) throws RemoteException;

	void registerListener(String serviceName, String listenerName, AuthenticationListener listener) throws RemoteException;

	/**
	 * Ignores registration and returns null from getService and asBinder, so a caller of
	 * getService must handle a null binder.
	 */
	class NoOpImpl implements ServiceBroker {

		@Override
		public void registerListener(String serviceName, String listenerName, AuthenticationListener listener) throws RemoteException {

		}

		@Override
		public IBinder getService(String serviceName, String listenerName) throws RemoteException {
			return null;
		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}
}
