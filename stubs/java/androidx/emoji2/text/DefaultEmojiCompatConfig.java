/*
 * Stand-in for AndroidX emoji2's DefaultEmojiCompatConfig helpers: reading the signing
 * signatures of a font provider's package, through the signing certificates on API 28 and later
 * and through the older signatures before it.
 */
package androidx.emoji2.text;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Only the signature helpers are defined here; emoji2's DefaultEmojiCompatConfig also has
 * create(Context), which finds an installed font provider and builds a font-request config.
 */
public final class DefaultEmojiCompatConfig {

    private DefaultEmojiCompatConfig() {
    }

    public static class DefaultEmojiCompatConfigHelper {

        public DefaultEmojiCompatConfigHelper() {
        }

        @SuppressWarnings("deprecation")
        public Signature[] getSigningSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
            PackageInfo info = packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES);
            return info.signatures == null ? new Signature[0] : info.signatures;
        }
    }

    public static class DefaultEmojiCompatConfigHelper_API28 extends DefaultEmojiCompatConfigHelper {

        public DefaultEmojiCompatConfigHelper_API28() {
        }

        @Override
        @SuppressWarnings("deprecation")
        public Signature[] getSigningSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
            PackageInfo info = packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) {
                return super.getSigningSignatures(packageManager, providerPackage);
            }
            return info.signingInfo.getApkContentsSigners();
        }
    }
}
