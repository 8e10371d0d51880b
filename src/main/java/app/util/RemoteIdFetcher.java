/*
 * Reads an id string from another app's bound service through raw Binder transactions. getRemoteId
 * must run off the main thread. It checks that the target package is installed, binds with
 * BIND_AUTO_CREATE, and then waits up to 10 seconds in BinderConnection.getBinder. That method
 * blocks until onServiceConnected passes the IBinder through a one-slot queue. IdServiceProxy then
 * sends transaction code 1 and reads back a string, and the service is unbound in a finally block
 * whatever the outcome.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import codec.StringDecoder;

/**
 * @description 通过绑定服务获取id
 */
public class RemoteIdFetcher {

    private final static class BinderConnection implements ServiceConnection {
        /**
         * Capacity one: it carries exactly one binder from the callback thread to the single
         * waiting caller.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        /**
         * Set on the first getBinder call; a second call throws IllegalStateException, so each
         * connection serves one fetch.
         */
        boolean bound = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            try {
                // onServiceConnected is delivered on the main thread, which is why getRemoteId
                // refuses to run there: a poll on that thread would block the very callback it
                // waits for.
                binderQueue.put(service);
            } catch (InterruptedException ignore) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        IBinder getBinder() throws InterruptedException, TimeoutException {
            if (this.bound) {
                throw new IllegalStateException();
            }
            this.bound = true;
            // poll returns null when 10 seconds pass without a connection, and that is turned into
            // a TimeoutException.
            IBinder binder = binderQueue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new TimeoutException();
            }
            return binder;
        }
    }

    private final static class IdServiceProxy implements IInterface {

        private IBinder binder;

        IdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public IBinder asBinder() {
            return this.binder;
        }

        public String getId() throws RemoteException {
            // Pooled Parcels must go back with recycle; the finally block does this even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                // The interface token must match the descriptor the remote service checks on
                // entry, or the call is rejected.
                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, ""));
                this.binder.transact(1, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply before the
                // result is read.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public boolean sendFlag(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {

                data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, ""));
                // The boolean travels as int 1 or 0, and any nonzero int in the reply is read back
                // as true.
                data.writeInt(flag ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                int i = reply.readInt();
                if (i != 0) {
                    return true;
                }
                return false;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    public static String getRemoteId(Context context)
            throws Exception {
        // On the main thread it returns at once, because waiting for the binder there would
        // deadlock until the timeout.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return StringDecoder.decode(new byte[]{}, "");
        }
        // getPackageInfo throws NameNotFoundException if the package is not installed, so the
        // method fails before trying to bind.
        context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, ""), 0);
        BinderConnection connection = new BinderConnection();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.setPackage(StringDecoder.decode(new byte[]{}, ""));
        // If bindService returns false no service matched, and the method falls through to return
        // an empty string.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                return new IdServiceProxy(connection.getBinder()).getId();
            } finally {
                // Unbinding in finally releases the connection after a timeout, an interrupt or a
                // remote error as well as after success.
                context.unbindService(connection);
            }
        }
        return "";
    }
}
