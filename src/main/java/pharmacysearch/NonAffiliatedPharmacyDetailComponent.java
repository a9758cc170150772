/*
 * Declares how the activity component fills the injected fields of the non-affiliated pharmacy
 * detail activity; installed in ActivityComponent, it sees that activity's bindings.
 */
package pharmacysearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.search.NonAffiliatedPharmacyDetailActivity;

/**
 * Members injector of {@link NonAffiliatedPharmacyDetailActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NonAffiliatedPharmacyDetailComponent {
    /**
     * Sets the fields on the given instance in place.
     */
    void inject(NonAffiliatedPharmacyDetailActivity nonAffiliatedPharmacyDetailActivity);
}
