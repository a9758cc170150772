/*
 * Resolves a MessageListApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.MessageListApi;

public abstract class MessageListApiAccessor implements BindingFactory {
    public static MessageListApi resolve(ComponentFactory componentFactory) {
        return (MessageListApi) ProvisionChecks.requireProvided(componentFactory.createMessageListApi());
    }
}
