/*
 * Shows a centered prompt and starts fingerprint authentication from the constructor, before the
 * dialog is shown. The system manager reports to one callback object. A match closes the dialog
 * and then notifies the caller, while each failed attempt shows a toast and scanning goes on. Back
 * presses and outside taps are disabled, so the dialog closes only on a match or through the
 * cancel text. Once the window is detached, the shared signal is cancelled and the scan stops.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welnevan.admin.R;
import com.welnevan.admin.utils.ToastUtils;

public class FingerprintDialog extends Dialog {

    private Context mContext;
    private FingerprintManager mManager;
    private CancellationSignal mCancellationSignal;
    private View mRoot;
    private SuccessCallBack mCallback;

    public FingerprintDialog(Context context, SuccessCallBack callback) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mCallback = callback;
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Created once per dialog and cancelled only on detach; authenticate is called just once,
        // from initView, so the signal is never reused.
        mCancellationSignal = new CancellationSignal();
        mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Errors and failed attempts show the same toast and leave the dialog open; the
                // error that the dialog's own cancel causes shows none.
                if (!mCancellationSignal.isCanceled()) {
                    ToastUtils.toast(mContext, mContext.getString(R.string.fingerprint_error));
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The dialog closes before the caller is notified, and no result data is passed
                // on.
                dismiss();
                if (mCallback != null) {
                    mCallback.onSuccess();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                ToastUtils.toast(mContext, mContext.getString(R.string.fingerprint_error));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

            }
        };
        initView();
    }

    /**
     * Assigned in the constructor before initView runs, because initView passes it to
     * authenticate.
     */
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    private void initView() {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_fingerprint_dialog, null);
        mRoot.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mRoot);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        // No crypto object is passed, so a success only shows that an enrolled finger matched; the
        // flags argument is 0 and the handler is left null.
        mManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs when the window goes away, whether after cancel or after a match, so scanning stops
        // once the dialog is gone.
        mCancellationSignal.cancel();
    }

    public interface SuccessCallBack {
        void onSuccess();
    }
}
