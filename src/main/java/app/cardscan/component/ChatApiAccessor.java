/*
 * Hands out a fresh ChatApi from ComponentFactory.createChatApi after
 * ProvisionChecks.requireProvided, casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ChatApi;

public abstract class ChatApiAccessor implements BindingFactory {
    public static ChatApi resolve(ComponentFactory componentFactory) {
        return (ChatApi) ProvisionChecks.requireProvided(componentFactory.createChatApi());
    }
}
