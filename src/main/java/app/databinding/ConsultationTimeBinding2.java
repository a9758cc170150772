/*
 * Abstract binding base for one consultation-time item that holds its three bound variables, while
 * a subclass implements the setters that turn them into view updates.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum;

public abstract class ConsultationTimeBinding2 extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    protected ConsultationTimeTypeEnum timeType;
    /**
     * Boxed, so a null selection can be passed; the subclass unboxes null to false.
     */
    protected Boolean isSelected;

    protected ConsultationTimeBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTimeType(ConsultationTimeTypeEnum timeType);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSelected(Boolean isSelected);
}
