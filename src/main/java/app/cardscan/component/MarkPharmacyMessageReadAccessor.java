/*
 * Resolves a MarkPharmacyMessageRead by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.MarkPharmacyMessageRead;

public abstract class MarkPharmacyMessageReadAccessor implements BindingFactory {
    public static MarkPharmacyMessageRead resolve(ComponentFactory componentFactory) {
        return (MarkPharmacyMessageRead) ProvisionChecks.requireProvided(componentFactory.createMarkPharmacyMessageRead());
    }
}
