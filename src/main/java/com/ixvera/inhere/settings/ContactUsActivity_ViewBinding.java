/*
 * Looks up the contact screen's six text views under a root view and stores them in the activity's
 * fields, and sends clicks on the customer-service telephone view to the activity's onViewClicked.
 * Each lookup throws if its id is absent, so the layout must already be set. unbind reverses all
 * of it once, clearing every field and the one click listener.
 */
package com.ixvera.inhere.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared, so a second unbind
     * throws.
     */
    private ContactUsActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View viewCustomerServiceTelephone;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_service_telephone, "field 'tvCustomerServiceTelephone' and method 'onViewClicked'");
        target.tvCustomerServiceTelephone = Utils.castView(view, R.id.tv_customer_service_telephone, "field 'tvCustomerServiceTelephone'", TextView.class);
        viewCustomerServiceTelephone = view;
        // The debouncing listener drops repeat clicks in quick succession, so a fast double tap
        // places one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGuanwang = Utils.findRequiredViewAsType(source, R.id.tv_guanwang, "field 'tvGuanwang'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.tvWeChat = null;
        target.tvCustomerServiceTelephone = null;
        target.tvTitle = null;
        target.tvGuanwang = null;
        target.tvLocation = null;

        viewCustomerServiceTelephone.setOnClickListener(null);
        viewCustomerServiceTelephone = null;
    }
}
