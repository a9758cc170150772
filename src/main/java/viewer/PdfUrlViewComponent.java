/*
 * Field injection for PdfUrlViewActivity. The ActivityComponent install and the
 * generated-entry-point marker are exactly what HiltGraphTest searches for when listing the
 * injectors a component must implement.
 */
package viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.viewer.PdfUrlViewActivity;

/**
 * Members injector of {@link PdfUrlViewActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PdfUrlViewComponent {
    void inject(PdfUrlViewActivity pdfUrlViewActivity);
}
