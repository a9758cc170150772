/*
 * Resolves a DeletePatient: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.DeletePatient;

public abstract class DeletePatientAccessor implements BindingFactory {
    public static DeletePatient resolve(ComponentFactory componentFactory) {
        return (DeletePatient) ProvisionChecks.requireProvided(componentFactory.createDeletePatient());
    }
}
