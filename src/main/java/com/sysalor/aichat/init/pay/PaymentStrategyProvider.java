/*
 * Supplies the billing client with product ids as a singleton PaymentStrategySource. loadProducts
 * builds a map from key to a pair of product id and Play product type. It reads a JSON strategy
 * from the remote config key payment_id_strategy, or from a bundled asset when that value is
 * empty, and then adds one-time purchase options. getProductPair loads the map on first use.
 * Lifetime and svip checks are plain substring tests on the id. The purchase callbacks do nothing.
 */
package com.sysalor.aichat.init.pay;

import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.repositorys.vip.OneTimeProductRepository;
import com.sysalor.common.util.AssetsUtil;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import payment.PaymentStrategySource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentStrategyProvider implements PaymentStrategySource {

    /**
     * Volatile so that the double-checked read in Companion.getInstance sees a fully built
     * provider.
     */
    @Nullable
    public static volatile PaymentStrategyProvider instance;

    // Key -> (product id, product type)
    @NotNull
    public final ConcurrentHashMap<String, Pair<String, String>> products = new ConcurrentHashMap<>();

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @NotNull
        public final PaymentStrategyProvider getInstance() {
            PaymentStrategyProvider provider = PaymentStrategyProvider.instance;
            if (provider == null) {
                // Locks on the Companion and reads the field again, so only one provider is ever
                // created.
                synchronized (this) {
                    provider = PaymentStrategyProvider.instance;
                    if (provider == null) {
                        provider = new PaymentStrategyProvider();
                        PaymentStrategyProvider.instance = provider;
                    }
                }
            }
            return provider;
        }
    }

    @NotNull
    public static PaymentStrategyProvider getInstance() {
        return Companion.getInstance();
    }

    @Override
    public final boolean isLifetimeProduct(@NotNull String productId) {
        // Case-sensitive substring test. For example, an id containing "permanent" or "payment"
        // anywhere counts as lifetime.
        return productId.contains("permanent") || productId.contains("payment");
    }

    @Override
    public final boolean isSvipProduct(@NotNull String productId) {
        // An id containing "svip" matches, but one containing only "vip" does not.
        return productId.contains("svip");
    }

    @Override
    @NotNull
    public final ConcurrentHashMap<String, Pair<String, String>> loadProducts() {
        ConcurrentHashMap<String, Pair<String, String>> result;
        String strategy;
        String key;
        String productId;
        String type;
        try {
            // Remote strategy first, bundled asset as fallback.
            String remoteStrategy = FirebaseRemoteConfig.getInstance().getString("payment_id_strategy");
            Intrinsics.checkNotNullExpressionValue(remoteStrategy, "getInstance().getString(\"payment_id_strategy\")");
            // An empty string means the remote value is absent or has not been fetched, which
            // selects the asset below.
            if (remoteStrategy.length() > 0) {
                AppLogger.Companion logger = AppLogger.Companion;
                logger.tag("billing");
                logger.d("使用Firebase支付策略-strategy:" + remoteStrategy);
            }
            if (remoteStrategy.length() == 0) {
                // Reads the asset through App.Companion.getApp, so it needs App.onCreate to have
                // run.
                strategy = AssetsUtil.getAssetsFile(App.Companion.getApp(), "payment/Strategy.json");
                Intrinsics.checkNotNullExpressionValue(strategy, "getAssetsFile(App.getApp… \"payment/Strategy.json\")");
                AppLogger.Companion logger = AppLogger.Companion;
                logger.tag("billing");
                logger.d("使用本地支付策略-strategy:" + strategy);
            } else {
                strategy = remoteStrategy;
            }
            // Cleared before parsing, so if the strategy JSON is malformed the map stays empty and
            // the error is rethrown below.
            this.products.clear();
            JSONObject jsonObject = new JSONObject(strategy);
            Iterator<String> keys = jsonObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "jsonObject.keys()");
            while (keys.hasNext()) {
                Object next = keys.next();
                productId = jsonObject.getString((String) next);
                Intrinsics.checkNotNullExpressionValue(productId, "id");
                // Entries with an empty id are skipped. For
                // {"vip_lifetime_a":"p1","vip_month":"p2","vip_year":""} the result is
                // vip_lifetime_a→(p1,inapp) and vip_month→(p2,subs), with vip_year left out.
                if (productId.length() != 0) {
                    key = (String) next;
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // "inapp" and "subs" are Google Play's product types for one-time purchases
                    // and subscriptions.
                    if (key.contains("vip_lifetime")) {
                        type = "inapp";
                    } else {
                        type = "subs";
                    }
                    this.products.put(key, new Pair<>(productId, type));
                }
            }
            // Failures while reading the one-time options are printed and swallowed, so the
            // strategy entries already put are still returned.
            try {
                String optionsJson = OneTimeProductRepository.Companion.getInstance().loadOneTimePayment();
                JSONArray options = new JSONObject(optionsJson).getJSONArray("option");
                int length = options.length();
                for (int i = 0; i < length; i++) {
                    JSONObject option = options.getJSONObject(i);
                    String optionId;
                    // org.json's getString throws when payment_options is missing. That jumps to
                    // the inner catch, and the remaining options are skipped.
                    if (option != null && (productId = option.getString("payment_options")) != null) {
                        optionId = productId;
                    } else {
                        optionId = "";
                    }
                    if (optionId.length() != 0) {
                        int count = option.getInt("count");
                        // Keys are built from the count. An option with count 10 becomes
                        // free_plan10, and a second option with the same count overwrites the
                        // first.
                        this.products.put("free_plan" + count, new Pair<>(optionId, "inapp"));
                    }
                }
                result = this.products;
            } catch (Throwable th) {
                th.printStackTrace();
                result = this.products;
            }
            return result;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets Java see this branch end.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Left empty: cancellations need no bookkeeping in this provider.
     */
    @Override
    public final void onPurchaseCanceled(@NotNull String productId) {
    }

    @Override
    public final void onPurchaseFailed(@NotNull String productId) {
    }

    @Override
    public final void onPurchaseStarted(@NotNull String productId) {
    }

    @Nullable
    public final Pair<String, String> getProductPair(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Loads lazily when the map is empty. A load that yields no entries leaves it empty, so
        // every later call loads again, and a load failure propagates to the caller.
        ConcurrentHashMap map = this.products.isEmpty() ? loadProducts() : this.products;
        if (map.containsKey(key)) {
            return (Pair) map.get(key);
        }
        return null;
    }

    // Rethrows without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the original throwable is thrown
        // unchanged and the declared RuntimeException is never produced.
        throw (T) thrown;
    }
}
