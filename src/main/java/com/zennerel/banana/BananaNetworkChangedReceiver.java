/*
 * Registers itself in its constructor for one decoded action on the given context, so creating an
 * instance is enough to start listening. On each broadcast it checks network availability through
 * PackageUtils and sends the result as "true" or "false" to Unity through UnitySendMessage, also
 * printing and logging it.
 */
package com.zennerel.banana;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

import app.util.DebugLog;
import app.util.PackageUtils;

import codec.StringDecoder;

public class BananaNetworkChangedReceiver extends BroadcastReceiver {
    public BananaNetworkChangedReceiver(Context context) {
        super();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, ""));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is printed and dropped, so a failed check never escapes onReceive.
        try {
            boolean available = PackageUtils.isNetworkAvailable(context);
            System.out.println(StringDecoder.decode(new byte[]{}, "") + available);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, "") + available);
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(available));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
