/*
 * Binds SignActivity's title and signature pad fields from a root view, and sends clicks on four
 * views (back icon, back text, clear and confirm) to the activity's single onClick, which tells
 * them apart by id. Each view that gets a listener is kept in a field so unbind can detach it, and
 * unbind may run only once.
 */
package com.welnevan.admin.ui.activity.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.welnevan.admin.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View viewIvBack;

  private View viewTvBack;

  private View viewTvClear;

  private View viewTvEnsure;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fails at bind time if view_sign is missing or is not a SignaturePad.
    target.mViewSign = Utils.findRequiredViewAsType(source, R.id.view_sign, "field 'mViewSign'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Debounced listeners drop clicks that follow another too closely, for all four views bound
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewSign = null;

    // Each stored view loses its listener and is then released, so no view keeps a reference back
    // to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
