/*
 * Binds ForgetPasswordActivity to its layout. The constructor finds each view the activity
 * declares, stores it in the activity's fields, and gives the five clickable views listeners that
 * forward to the activity's onClick. unbind clears fields and listeners and may run only once.
 */
package com.welnevan.admin.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevan.admin.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already released.
   */
  private ForgetPasswordActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener. Back and confirm have no
   * activity field, so these are their only references.
   */
  private View tvCodeView;

  private View tvEyeView;

  private View tvEyeConfirmView;

  private View ivBackView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so the whole activity window is searched.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text is used in the message. A
    // layout that lacks one of these views fails at binding and not later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The code button is both a field, which getCode later disables and restyles, and a click
    // source. It is found once, cast into the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to onClick,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtConfirmPassword'", EditText.class);
    // Each eye button gets the same field-plus-listener treatment as the code button.
    view = Utils.findRequiredView(source, R.id.tv_eye, "field 'mTvEye' and method 'onClick'");
    target.mTvEye = Utils.castView(view, R.id.tv_eye, "field 'mTvEye'", TextView.class);
    tvEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye_confirm, "field 'mTvEyeConfirm' and method 'onClick'");
    target.mTvEyeConfirm = Utils.castView(view, R.id.tv_eye_confirm, "field 'mTvEyeConfirm'", TextView.class);
    tvEyeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back and confirm are bound by method only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The eight view fields are nulled, and each
   * listener is removed because every anonymous listener holds the target.
   */
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtEmail = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvEye = null;
    target.mTvEyeConfirm = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvEyeView.setOnClickListener(null);
    tvEyeView = null;
    tvEyeConfirmView.setOnClickListener(null);
    tvEyeConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
