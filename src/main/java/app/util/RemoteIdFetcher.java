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
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        boolean bound = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            try {
                binderQueue.put(service);
            } catch (InterruptedException localInterruptedException) {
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
            IBinder binder = binderQueue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new TimeoutException();
            }
            return binder;
        }
    }

    private final static class IdServiceProxy implements IInterface {

        private IBinder binder;

        IdServiceProxy(IBinder paramIBinder) {
            this.binder = paramIBinder;
        }

        public IBinder asBinder() {
            return this.binder;
        }

        public String getId() throws RemoteException {
            Parcel parcel1 = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();

            try {
                parcel1.writeInterfaceToken(StringDecoder.decode(new byte[]{}, ""));
                this.binder.transact(1, parcel1, parcel2, 0);
                parcel2.readException();
                return parcel2.readString();
            } finally {
                parcel2.recycle();
                parcel1.recycle();
            }
        }

        public boolean sendFlag(boolean paramBoolean) throws RemoteException {
            Parcel parcel1 = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();

            try {

                parcel1.writeInterfaceToken(StringDecoder.decode(new byte[]{}, ""));
                parcel1.writeInt(paramBoolean ? 1 : 0);
                binder.transact(2, parcel1, parcel2, 0);
                parcel2.readException();
                int i = parcel2.readInt();
                if (i != 0) {
                    return true;
                }
                return false;
            } finally {
                parcel2.recycle();
                parcel1.recycle();
            }
        }
    }

    public static String getRemoteId(Context context)
            throws Exception {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return StringDecoder.decode(new byte[]{}, "");
        }
        context.getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, ""), 0);
        BinderConnection localBinderConnection = new BinderConnection();
        Intent localIntent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        localIntent.setPackage(StringDecoder.decode(new byte[]{}, ""));
        if (context.bindService(localIntent, localBinderConnection, Context.BIND_AUTO_CREATE)) {
            try {
                String str = new IdServiceProxy(localBinderConnection.getBinder()).getId();
                return str;
            } finally {
                context.unbindService(localBinderConnection);
            }
        }
        return "";
    }
}
