/*
 * Resolves a MessageDeleteApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.MessageDeleteApi;

public abstract class MessageDeleteApiAccessor implements BindingFactory {
    public static MessageDeleteApi resolve(ComponentFactory componentFactory) {
        return (MessageDeleteApi) ProvisionChecks.requireProvided(componentFactory.createMessageDeleteApi());
    }
}
