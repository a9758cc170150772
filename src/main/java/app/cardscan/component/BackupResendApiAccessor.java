/*
 * Resolves a BackupResendApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.BackupResendApi;

public abstract class BackupResendApiAccessor implements BindingFactory {
    public static BackupResendApi resolve(ComponentFactory componentFactory) {
        return (BackupResendApi) ProvisionChecks.requireProvided(componentFactory.createBackupResendApi());
    }
}
