package ad.provider;

import android.app.Activity;
import android.util.Log;

import ad.base.DialogAdProvider;
import com.zennerel.banana.App;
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
        try {
            Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
            Hashtable<String, Object> connectParams = new Hashtable<>();
            connectParams.put(b.c_2.c(new byte[]{}, ""), App.UID);
            Tapjoy.connect(activity, b.c_2.c(new byte[]{}, ""), connectParams, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Log.v(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
                }

                @Override
                public void onConnectFailure() {
                    Log.v(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void show() {
        if (Tapjoy.isConnected()) {
            Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
            showDialog();
            TJPlacement placement = Tapjoy.getPlacement(b.c_2.c(new byte[]{}, ""), new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {
                    dismissDialog();
                    tjPlacement.showContent();
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, "") + tjError.message);
                    dismissDialog();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {

                }

                @Override
                public void onContentShow(TJPlacement tjPlacement) {
                    Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, "") + tjPlacement.getName());
                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
                }

                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

                }

                @Override
                public void onClick(TJPlacement tjPlacement) {

                }
            });
            placement.requestContent();
        } else {
            Log.d(b.c_2.c(new byte[]{}, ""), b.c_2.c(new byte[]{}, ""));
        }
    }
}
