/*
 * Reuses the clinic row binding unchanged; only the type differs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds item_select_prescription_pharmacy to a ClinicSearchItem: the layout has the same views as
 * item_medical_interview_clinic, so it binds the same way (the button shows the item's name, and a
 * click calls submit() on it).
 */
public class ItemSelectPrescriptionPharmacyBinding extends ItemMedicalInterviewClinicBinding {

    /**
     * The layout must yield a FrameLayout root and an AppCompatButton as its two mapped views, or
     * the parent constructor's casts fail.
     */
    public ItemSelectPrescriptionPharmacyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
