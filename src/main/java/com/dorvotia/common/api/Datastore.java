/*
 * Keeps in-memory account state for the app: a subscription flag, a coin balance, a supercharge
 * expiry time and paywall display settings. A single shared instance is created lazily under a
 * class lock and starts with default paywall settings. setInstance can replace that instance.
 * getHasSubscription adds a remote-config switch on top of the stored flag, while isRealVip
 * reports only the stored flag.
 */
package com.dorvotia.common.api;

import com.dorvotia.common.configs.RemoteConfigManager;
import com.dorvotia.common.model.PaywallDisplaySettings;
import com.dorvotia.common.utils.DateUtilKt;

import java.util.Date;

public class Datastore {
    private static Datastore instance;
    private boolean hasSubscription = false;
    private int mCoinBalance = 0;
    /**
     * Null until a date is set; isSuperchargeActive treats null as inactive.
     */
    private Date superchargeValidUntil;
    private PaywallDisplaySettings paywallDisplaySettings = null;

    public static Datastore getInstance(){
        if(instance == null) {
            synchronized (Datastore.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if(instance == null){
                    instance = new Datastore();
                    instance.paywallDisplaySettings = getDefaultPaywallDisplaySettings();
                }
            }
        }
        return instance;
    }

    public static void setInstance(Datastore dataStore) {
        instance = dataStore;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public boolean isRealVip() {
        return hasSubscription;
    }

    public boolean getHasSubscription() {
        if(hasSubscription){
            return true;
        }

        // With no stored subscription, the remote switch decides, so free VIP can report true here
        // while isRealVip stays false.
        return RemoteConfigManager.INSTANCE.enableFreeVip();
    }

    public void setSuperchargeValidUntil(String dateString) {
        // The pattern expects a date, a literal 'T', a time to the second, then a numeric zone
        // offset.
        this.superchargeValidUntil = DateUtilKt.convertDateStringToDate(dateString, "yyyy-MM-dd'T'HH:mm:ssZZ");
    }

    public Date getSuperchargeValidUntil(){
        return this.superchargeValidUntil;
    }

    public boolean isSuperchargeActive() {
        if(superchargeValidUntil != null){
            Date now = new Date();
            // The comparison is strictly after now, so an expiry equal to the current millisecond
            // counts as inactive.
            return this.superchargeValidUntil.after(now);
        }
        return false;
    }

    public int getSavedCoinBalance() {
        return mCoinBalance;
    }

    public void setCoin(int coinBalance) {
        this.mCoinBalance = coinBalance;
    }

    public static PaywallDisplaySettings getDefaultPaywallDisplaySettings() {
        return new PaywallDisplaySettings();
    }

    public PaywallDisplaySettings getPaywallDisplaySettings() {
        // If setPaywallDisplaySettings stored null, fresh defaults are built here, so this getter
        // never returns null.
        if(this.paywallDisplaySettings == null) {
            this.paywallDisplaySettings = getDefaultPaywallDisplaySettings();
        }
        return this.paywallDisplaySettings;
    }

    public void setPaywallDisplaySettings(PaywallDisplaySettings paywallDisplaySettings) {
        this.paywallDisplaySettings = paywallDisplaySettings;
    }
}
