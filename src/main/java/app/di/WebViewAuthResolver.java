/*
 * Obtains a WebViewAuthRepository from the given AppModule's provideWebViewUserAuthRepository
 * using the WebViewToken2 service, and returns it after Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.patient.api.WebViewToken2;

import inject.Factory;
import inject.Preconditions;

import app.repository.WebViewAuthRepository;

public abstract class WebViewAuthResolver implements Factory {
    public static WebViewAuthRepository provideWebViewUserAuthRepository(AppModule module, WebViewToken2 webViewTokenService) {
        return (WebViewAuthRepository) Preconditions.checkNotNull(module.provideWebViewUserAuthRepository(webViewTokenService));
    }
}
