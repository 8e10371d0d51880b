/*
 * Wraps one IronSource and one Tapjoy provider built from the same activity, so a single load
 * starts both SDKs and each can then be shown separately.
 */
package ad.provider;

import android.app.Activity;

import ad.base.DialogAdProvider;

/**
 * 组合 广告
 */
public class CompositeAdProvider extends DialogAdProvider {

    private IronSourceProvider ironSourceProvider;
    private TapjoyProvider tapjoyProvider;

    public CompositeAdProvider(Activity activity) {
        super(activity);
        ironSourceProvider = new IronSourceProvider(activity);
        tapjoyProvider = new TapjoyProvider(activity);
    }

    @Override
    public void load() {
        if (ironSourceProvider != null)
            ironSourceProvider.load();
        if (tapjoyProvider != null)
            tapjoyProvider.load();
    }

    /**
     * The composite's own show does nothing; callers choose a network through
     * showIronSourceProvider or showTapjoyProvider.
     */
    @Override
    public void show() {

    }

    public void showIronSourceProvider() {
        if (ironSourceProvider != null)
            ironSourceProvider.show();
    }

    public void showTapjoyProvider() {
        if (tapjoyProvider != null)
            tapjoyProvider.show();
    }

    public void release() {

    }
}
