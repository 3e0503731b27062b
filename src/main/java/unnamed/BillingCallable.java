/*
 * Wraps one deferred call that passes the stored request and callback to the billing client, so an
 * executor can run it later as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {

    public final com.android.billingclient.api.b billingClient;
    public final PurchaseParams request;
    public final PurchaseListener callback;

    public BillingCallable(com.android.billingclient.api.b billingClient, PurchaseParams request, PurchaseListener callback) {
        this.billingClient = billingClient;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        billingClient.H0(this.request, this.callback);
        return null;
    }
}
