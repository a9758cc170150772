/*
 * Resolves a MessagePostApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.MessagePostApi;

public abstract class MessagePostApiAccessor implements BindingFactory {
    public static MessagePostApi resolve(ComponentFactory componentFactory) {
        return (MessagePostApi) ProvisionChecks.requireProvided(componentFactory.createMessagePostApi());
    }
}
