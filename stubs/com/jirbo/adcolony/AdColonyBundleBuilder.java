/*
 * Stand-in for an AdMob mediation adapter (ad services are not rebuilt here): the class names
 * the adapter in a request, and its builder packs the extras into a Bundle.
 */
package com.jirbo.adcolony;

import android.os.Bundle;

public class AdColonyBundleBuilder {

    private static final Bundle extras = new Bundle();

    public static void setGdprConsentString(String consent) {
        extras.putString("gdpr_consent_string", consent);
    }

    public static void setGdprRequired(boolean required) {
        extras.putBoolean("gdpr_required", required);
    }

    public static void setShowPrePopup(boolean show) {
        extras.putBoolean("show_pre_popup", show);
    }

    public static void setShowPostPopup(boolean show) {
        extras.putBoolean("show_post_popup", show);
    }

    public static Bundle build() {
        return new Bundle(extras);
    }
}
