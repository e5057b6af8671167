// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads), which is not served here.
// A device's id is the upper-case hex MD5 of its ANDROID_ID; it is a test device when that id is among the test
// device ids set with MobileAds.setRequestConfiguration.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AdRequest {
    private AdRequest() {
    }

    public boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
            String deviceId = String.format("%032X", new BigInteger(1, md5));
            return MobileAds.requestConfiguration.testDeviceIds.contains(deviceId);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
