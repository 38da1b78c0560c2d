/*
 * Logs the outcome of installing an updated security provider through Google Play services;
 * neither callback changes any app state.
 */
package app.listeners;

import com.google.android.gms.security.ProviderInstaller;

import app.logging.Logger2;

public final class SslProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void onProviderInstallFailed(int errorCode, android.content.Intent recoveryIntent) {
        Logger2.log("SSLFix New security provider install failed. %s", errorCode);
    }

    @Override
    public final void onProviderInstalled() {
        Logger2.log("SSLFix New security provider installed.");
    }
}
