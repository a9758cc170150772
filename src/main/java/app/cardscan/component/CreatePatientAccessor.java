/*
 * Resolves a CreatePatient: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.CreatePatient;

public abstract class CreatePatientAccessor implements BindingFactory {
    public static CreatePatient resolve(ComponentFactory componentFactory) {
        return (CreatePatient) ProvisionChecks.requireProvided(componentFactory.createCreatePatient());
    }
}
