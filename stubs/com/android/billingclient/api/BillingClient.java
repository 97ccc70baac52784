// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 7.x API, not served). No Play service here,
// so it answers as for a user who has paid nothing: the connection sets up, purchase queries find no purchase, a purchase flow
// ends as USER_CANCELED, and product details come from a small catalogue of its own for whatever product ids are asked (prices
// picked by the words in the id, see catalogueDetails). Only a test's own call (addTestPurchase, payNextFlow) makes it own a purchase.
// Every answer is delivered on the main thread, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {
    private static final Map<String, List<Purchase>> OWNED = new HashMap<>();
    private static String nextFlowToken;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: the account now owns this purchase of the given type ("subs" or "inapp"). */
    public static void addTestPurchase(String productType, Purchase purchase) {
        synchronized (OWNED) {
            owned(productType).add(purchase);
        }
    }

    /** For tests only: the next purchase flow is paid; the account then owns its product under this purchase token. */
    public static void payNextFlow(String purchaseToken) {
        synchronized (OWNED) {
            nextFlowToken = purchaseToken;
        }
    }

    /** For tests only: the account owns nothing again. */
    public static void clearTestPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
            nextFlowToken = null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails productDetails = catalogueDetails(product.productId, product.productType);
            if (productDetails != null) {
                details.add(productDetails);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases;
        synchronized (OWNED) {
            purchases = new ArrayList<>(owned(params.productType));
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** The flow "opens" (OK is returned) and ends with USER_CANCELED and no purchase, unless a test paid it (payNextFlow). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        Purchase paid = null;
        synchronized (OWNED) {
            if (nextFlowToken != null) {
                ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
                try {
                    paid = new Purchase(new JSONObject().put("orderId", "GPA." + nextFlowToken).put("productId", product.getProductId())
                            .put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", nextFlowToken)
                            .put("acknowledged", false).toString(), "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned(product.getProductType()).add(paid);
                nextFlowToken = null;
            }
        }
        if (paid != null && purchasesUpdatedListener != null) {
            List<Purchase> purchases = new ArrayList<>(Collections.singletonList(paid));
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        } else if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "No payment can be made with the stand-in billing service."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult billingResult = ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : disconnected();
        if (ready) {
            synchronized (OWNED) {
                for (List<Purchase> purchases : OWNED.values()) {
                    for (int i = 0; i < purchases.size(); i++) {
                        if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                            purchases.set(i, purchases.get(i).acknowledged());
                            billingResult = result(BillingResponseCode.OK, "");
                        }
                    }
                }
            }
        }
        BillingResult answer = billingResult;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult billingResult = ready ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : disconnected();
        if (ready) {
            synchronized (OWNED) {
                for (List<Purchase> purchases : OWNED.values()) {
                    for (int i = purchases.size() - 1; i >= 0; i--) {
                        if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                            purchases.remove(i);
                            billingResult = result(BillingResponseCode.OK, "");
                        }
                    }
                }
            }
        }
        BillingResult answer = billingResult;
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    private static List<Purchase> owned(String productType) {
        List<Purchase> purchases = OWNED.get(productType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            OWNED.put(productType, purchases);
        }
        return purchases;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected; call startConnection first.");
    }

    /**
     * The catalogue: every product id asked gets details of the asked type, priced by the words in the id.
     * In-app: "free_plan<count>" is a credit pack (0.20 USD a credit, at least 0.99); any other is a lifetime
     * unlock (59.99, or 99.99 when the id names "svip"). Subscriptions: the period is P1W for "week", P3M for
     * "quarter"/"3month", P6M for "half"/"6month"/"six_month", P1M for "month", P1Y for "year"/"annual"; failing
     * those, the plan's order word "first"/"second"/"third" gives P1W/P1M/P1Y, else P1M. The one offer gets an
     * introductory phase before the base price: a free 3-day trial when the id names "trial" or "free" (not
     * "nofree"), half the price for the first period when it names "offer", "off_" or "discount".
     */
    private static ProductDetails catalogueDetails(String productId, String productType) {
        if (productId == null) {
            return null;
        }
        String id = productId.toLowerCase(Locale.ROOT);
        boolean svip = id.contains("svip");
        if (ProductType.INAPP.equals(productType)) {
            long micros;
            if (id.contains("free_plan")) {
                String digits = id.replaceAll("[^0-9]", "");
                int count = digits.isEmpty() ? 10 : Integer.parseInt(digits.substring(0, Math.min(digits.length(), 6)));
                micros = Math.max(990_000L, count * 200_000L - 10_000L);
            } else {
                micros = svip ? 99_990_000L : 59_990_000L;
            }
            return new ProductDetails(productId, ProductType.INAPP, productId,
                    new ProductDetails.OneTimePurchaseOfferDetails(formatPrice(micros), micros, "USD"), null);
        }
        if (!ProductType.SUBS.equals(productType)) {
            return null;
        }
        String period = periodOf(id);
        long base = basePrice(period, svip);
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        if (id.contains("trial") || (id.contains("free") && !id.contains("nofree"))) {
            phases.add(new ProductDetails.PricingPhase("Free", 0L, "USD", "P3D"));
        } else if (id.contains("offer") || id.contains("off_") || id.contains("discount")) {
            long half = base / 2 / 10_000L * 10_000L;
            phases.add(new ProductDetails.PricingPhase(formatPrice(half), half, "USD", period));
        }
        phases.add(new ProductDetails.PricingPhase(formatPrice(base), base, "USD", period));
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-token-" + productId, new ProductDetails.PricingPhases(Collections.unmodifiableList(phases)));
        return new ProductDetails(productId, ProductType.SUBS, productId, null, Collections.singletonList(offer));
    }

    private static String periodOf(String id) {
        if (id.contains("week")) return "P1W";
        if (id.contains("quarter") || id.contains("3month") || id.contains("3_month")) return "P3M";
        if (id.contains("half") || id.contains("6month") || id.contains("6_month") || id.contains("six_month")) return "P6M";
        if (id.contains("month")) return "P1M";
        if (id.contains("year") || id.contains("annual")) return "P1Y";
        if (id.contains("first")) return "P1W";
        if (id.contains("second")) return "P1M";
        if (id.contains("third")) return "P1Y";
        return "P1M";
    }

    private static long basePrice(String period, boolean svip) {
        switch (period) {
            case "P1W":
                return svip ? 7_990_000L : 4_990_000L;
            case "P3M":
                return svip ? 37_990_000L : 24_990_000L;
            case "P6M":
                return svip ? 59_990_000L : 39_990_000L;
            case "P1Y":
                return svip ? 89_990_000L : 59_990_000L;
            default:
                return svip ? 14_990_000L : 9_990_000L;
        }
    }

    private static String formatPrice(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
