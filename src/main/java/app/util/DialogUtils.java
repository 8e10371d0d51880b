/*
 * Builds a loading dialog entirely in code and shows short toasts, in both cases only while the
 * activity is still alive. The dialog is a horizontal LinearLayout with a rounded background, an
 * indeterminate spinner and a message TextView. Its window is 280 dp wide and its own background
 * is transparent. The dialog is returned whether or not it was shown, so the caller owns
 * dismissing it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import codec.StringDecoder;

/**
 * @description 消息工具类
 */
public class DialogUtils {

    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity context) {
        Dialog customDialog = new Dialog(context);
        // 主布局容器
        LinearLayout mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 设置主布局参数
        mainParams.setMargins(0, 0, 0, 0);
        mainLayout.setLayoutParams(mainParams);
        // setPadding and setCornerRadius take raw pixels, not dp, so their visual size changes
        // with screen density.
        mainLayout.setPadding(16, 20, 16, 20);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8.0f);
        background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        mainLayout.setBackground(background);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(progressParams);
        TextView tvMsg = new TextView(context);
        // With a weight of 1.0 the text takes all horizontal space left after the spinner, and
        // CENTER_VERTICAL lines it up with the spinner.
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f  // 权重设置为1.0f
        );
        tvParams.gravity = Gravity.CENTER_VERTICAL;
        tvParams.leftMargin = 24;
        tvMsg.setLayoutParams(tvParams);
        tvMsg.setText(StringDecoder.decode(new byte[]{}, ""));
        // 组装布局
        mainLayout.addView(progressBar);
        mainLayout.addView(tvMsg);
        customDialog.setContentView(mainLayout);
        Window window = customDialog.getWindow();
        // The width change takes effect only when the modified attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtils.dpToPx(context,280);
        window.setAttributes(params);
        // A transparent window background lets only the rounded layout show, with no default frame
        // around its corners.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // isDestroyed exists only from API 17, so older versions can check isFinishing alone;
        // showing a window for a dead activity raises WindowManager.BadTokenException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//4.2
            if (!context.isFinishing() && !context.isDestroyed()) {
                customDialog.show();
            }
        } else {
            if (!context.isFinishing()) {
                customDialog.show();
            }
        }
        // The dialog may be returned without having been shown, if the activity was already
        // finishing.
        return customDialog;
    }

    /**
     * Uses the same liveness guard as createLoadingDialog and returns without a toast if the
     * activity is finishing or destroyed.
     */
    public static void showToast(Activity activity,String msg){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//4.2
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }else {
            if (activity.isFinishing()) {
                return;
            }
        }
        Toast.makeText(activity,msg, Toast.LENGTH_SHORT).show();
    }

}
