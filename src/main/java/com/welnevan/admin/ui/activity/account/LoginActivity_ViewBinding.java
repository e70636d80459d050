/*
 * Connects LoginActivity to its layout. The constructor looks up the two EditTexts and the eye
 * TextView into the activity's fields. It also attaches a debouncing click listener to each of the
 * four clickable views, and each listener forwards to LoginActivity.onClick. The four clickable
 * views are held so that unbind can detach their listeners. unbind clears the target reference,
 * the three view fields and every listener, and throws if it is called again.
 */
package com.welnevan.admin.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevan.admin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvEye;

  private View viewTvLogin;

  private View viewTvFingerprint;

  private View viewTvForgetPassword;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The eye view is both a bound field and a click source. It is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_eye, "field 'mTvEye' and method 'onClick'");
    target.mTvEye = Utils.castView(view, R.id.tv_eye, "field 'mTvEye'", TextView.class);
    viewTvEye = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset. A fast double
    // tap therefore reaches onClick once, so login is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fingerprint, "method 'onClick'");
    viewTvFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled first, so a second call to unbind hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUser = null;
    target.mEtPassword = null;
    target.mTvEye = null;

    viewTvEye.setOnClickListener(null);
    viewTvEye = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvFingerprint.setOnClickListener(null);
    viewTvFingerprint = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
