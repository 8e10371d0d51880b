/*
 * Drives the IronSource offerwall. load sets the user id from App.UID, initializes the SDK for the
 * offerwall unit and registers a listener. show opens the wall only when the SDK reports it
 * available. The inherited loading dialog is shown just before showOfferwall and closed from the
 * listener when the wall opens, closes or fails to show. load must therefore run before show, or
 * nothing will dismiss the dialog.
 */
package ad.provider;

import android.app.Activity;
import android.util.Log;

import ad.base.DialogAdProvider;
import com.ironsource.mediationsdk.IronSource;
import com.zennerel.banana.App;
import codec.StringDecoder;

import error.OfferwallError;
import listener.OfferwallCallbacks;

public class IronSourceProvider extends DialogAdProvider {

    public IronSourceProvider(Activity activity) {
        super(activity);
    }

    @Override
    public void load() {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
        IronSource.setUserId(App.UID);
        IronSource.init(activity, StringDecoder.decode(new byte[]{}, ""), IronSource.AD_UNIT.OFFERWALL);
        IronSource.setOfferwallListener(new OfferwallCallbacks() {
            @Override
            public void onShowFailed(OfferwallError ironSourceError) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + ironSourceError.getErrorMessage());
                dismissDialog();
            }

            @Override
            public boolean onCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return false;
            }

            @Override
            public void onOpened() {
                dismissDialog();
            }

            @Override
            public void onCreditsFailed(OfferwallError ironSourceError) {

            }

            @Override
            public void onClosed() {
                dismissDialog();
            }

            @Override
            public void onAvailabilityChanged(boolean available) {
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + available);
            }
        });
    }

    @Override
    public void show() {
        // When the wall is unavailable, nothing happens and no dialog appears, so the caller gets
        // no feedback.
        if (IronSource.isOfferwallAvailable()) {
            showDialog();
            IronSource.showOfferwall();
        }
    }
}
