/*
 * Resolves an UpdatePatient: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.UpdatePatient;

public abstract class UpdatePatientAccessor implements BindingFactory {
    public static UpdatePatient resolve(ComponentFactory componentFactory) {
        return (UpdatePatient) ProvisionChecks.requireProvided(componentFactory.createUpdatePatient());
    }
}
