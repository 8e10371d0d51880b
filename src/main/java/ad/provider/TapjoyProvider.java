/*
 * Connects to Tapjoy and shows one placement's content. load passes App.UID in the connect
 * parameters and only logs whether the connection succeeded. show checks Tapjoy.isConnected,
 * displays the loading dialog, requests the placement and shows its content once the request
 * succeeds. The dialog is dismissed on request success or failure; if the connection has not
 * completed, show only logs and returns without a dialog.
 */
package ad.provider;

import android.app.Activity;
import android.util.Log;

import ad.base.DialogAdProvider;
import com.zennerel.banana.App;
import codec.StringDecoder;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Tapjoy广告
 */
public class TapjoyProvider extends DialogAdProvider {

    public TapjoyProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void load() {
        // Any exception from connect is caught and printed, so a failed load leaves the provider
        // unconnected and later show calls take the logging branch.
        try {
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            // Hashtable rejects null values, so a null App.UID throws here and is caught below.
            Hashtable<String, Object> connectParams = new Hashtable<>();
            connectParams.put(StringDecoder.decode(new byte[]{}, ""), App.UID);
            Tapjoy.connect(activity, StringDecoder.decode(new byte[]{}, ""), connectParams, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onConnectFailure() {
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Checked on every call because the connect started in load finishes through a listener
        // and may not be done yet.
        if (Tapjoy.isConnected()) {
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            showDialog();
            // A new placement and listener are created on each show, so repeated calls send
            // separate content requests.
            TJPlacement placement = Tapjoy.getPlacement(StringDecoder.decode(new byte[]{}, ""), new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {
                    // The dialog closes before showContent so it does not cover the placement's
                    // content.
                    dismissDialog();
                    tjPlacement.showContent();
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjError.message);
                    dismissDialog();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {

                }

                @Override
                public void onContentShow(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + tjPlacement.getName());
                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {

                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {

                }

                @Override
                public void onClick(TJPlacement tjPlacement) {

                }
            });
            // The request is sent only after the listener is attached, so its callbacks reach the
            // listener above.
            placement.requestContent();
        } else {
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
