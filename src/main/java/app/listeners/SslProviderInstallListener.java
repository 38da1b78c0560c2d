package app.listeners;

import com.google.android.gms.security.ProviderInstaller;

import wd.Logger2;

public final class SslProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void a(int errorCode) {
        Logger2.log("SSLFix New security provider install failed. %s", errorCode);
    }

    @Override
    public final void b() {
        Logger2.log("SSLFix New security provider installed.");
    }
}
