/*
 * Base for ad providers that pairs abstract load and show steps with one shared loading dialog,
 * which subclasses open before an ad request and close from their callbacks.
 */
package ad.base;

import android.app.Activity;
import android.app.Dialog;

import app.util.DialogUtils;

/**
 * 抽象广告类
 */
public abstract class DialogAdProvider {
    /**
     * 广告加载进度条
     */
    private Dialog dialog;
    public Activity activity;

    public DialogAdProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载广告
     */
    public abstract void load();

    /**
     * 展示广告
     */
    public abstract void show();

    /**
     * 显示加载进度
     */
    public void showDialog() {
        // The dialog is built on first use and then reused, so repeated calls never stack dialogs.
        if (dialog == null) {
            dialog = DialogUtils.createLoadingDialog(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭加载进度
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
