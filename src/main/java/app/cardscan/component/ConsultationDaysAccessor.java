/*
 * Resolves a ConsultationDays: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ConsultationDays;

public abstract class ConsultationDaysAccessor implements BindingFactory {
    public static ConsultationDays resolve(ComponentFactory componentFactory) {
        return (ConsultationDays) ProvisionChecks.requireProvided(componentFactory.createConsultationDays());
    }
}
