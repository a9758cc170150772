/*
 * Resolves a MessageFileUrlsApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.MessageFileUrlsApi;

public abstract class MessageFileUrlsApiAccessor implements BindingFactory {
    public static MessageFileUrlsApi resolve(ComponentFactory componentFactory) {
        return (MessageFileUrlsApi) ProvisionChecks.requireProvided(componentFactory.createMessageFileUrlsApi());
    }
}
