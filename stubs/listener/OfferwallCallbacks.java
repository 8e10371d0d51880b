// Stand-in for the IronSource ad SDK's offerwall listener.
package listener;

import error.OfferwallError;

public interface OfferwallCallbacks {
    void onShowFailed(OfferwallError error);

    boolean onCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOpened();

    void onCreditsFailed(OfferwallError error);

    void onClosed();

    void onAvailabilityChanged(boolean available);
}
