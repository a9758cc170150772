/*
 * Gives the activity component a method that fills the injected fields of the pharmacy edit
 * activity, using the bindings installed in ActivityComponent.
 */
package pharmacyedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.prescription.edit.PrescriptionPharmacyEditActivity;

/**
 * Members injector of {@link PrescriptionPharmacyEditActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PharmacyEditInjector {
    /**
     * The argument is written in place; nothing is returned.
     */
    void injectPrescriptionPharmacyEditActivity(PrescriptionPharmacyEditActivity prescriptionPharmacyEditActivity);
}
