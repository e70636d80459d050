package com.welnevan.admin.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevan.admin.R;

/**
 * Binds MainActivity's fingerprint switch and wires seven menu views to its single onClick,
 * keeping a reference to each so unbind can detach every listener. The one-argument form looks
 * views up in the decor view, so the layout must already be set. Each listener is debounced and
 * passes the tapped view through, which lets onClick choose its action by view id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can clear its listener; the six view fields below follow the same pattern.
   */
  private View viewTvConsumption;

  private View viewTvCredit;

  private View viewTvTicket;

  private View viewTvBooking;

  private View viewTvClient;

  private View viewTvEditPassword;

  private View viewTvLogout;

  /**
   * Uses the decor view as the root, so call it only after setContentView.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks sw_fingerprint or holds it as another type.
    target.mSwFingerprint = Utils.findRequiredViewAsType(source, R.id.sw_fingerprint, "field 'mSwFingerprint'", Switch.class);
    // Each block reuses the local view variable; storing it in its own field before moving on is
    // what lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.tv_consumption, "method 'onClick'");
    viewTvConsumption = view;
    // All seven listeners call the same onClick, so a new menu entry also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit, "method 'onClick'");
    viewTvCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
    viewTvTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking, "method 'onClick'");
    viewTvBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client, "method 'onClick'");
    viewTvClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_password, "method 'onClick'");
    viewTvEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as unbound from here on.
    this.target = null;

    target.mSwFingerprint = null;

    // Listeners are removed so the views stop holding anonymous classes that refer back to the
    // activity.
    viewTvConsumption.setOnClickListener(null);
    viewTvConsumption = null;
    viewTvCredit.setOnClickListener(null);
    viewTvCredit = null;
    viewTvTicket.setOnClickListener(null);
    viewTvTicket = null;
    viewTvBooking.setOnClickListener(null);
    viewTvBooking = null;
    viewTvClient.setOnClickListener(null);
    viewTvClient = null;
    viewTvEditPassword.setOnClickListener(null);
    viewTvEditPassword = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
