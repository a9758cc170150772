/*
 * Lets the activity component fill the injected fields of the prescription pharmacy selection
 * activity, drawing on the bindings installed in ActivityComponent.
 */
package pharmacyselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacySelectActivity;

/**
 * Members injector of {@link PrescriptionPharmacySelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PharmacySelectInjector {
    /**
     * The activity passed is updated in place; no value comes back.
     */
    void injectPrescriptionPharmacySelectActivity(PrescriptionPharmacySelectActivity prescriptionPharmacySelectActivity);
}
