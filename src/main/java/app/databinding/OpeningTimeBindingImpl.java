/*
 * Binds an OpeningTime to three text views: the day name goes to dayText, the display opening hour
 * goes to endText, and all three get a text colour chosen from the colour code type.
 * setOpeningTime marks bit 0 and requests a rebind. executeBindings copies the flags into a local
 * variable, adds bits that record which colour branch applies, and reads colours only for the
 * branches it needs. The OpeningTime is not observed, so changes inside the same object show only
 * after another setOpeningTime or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.enums.OpeningTimeColorTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.OpeningTime;

import binding.TextBindingAdapter;
import app.resources2.ColorIds;
import app.resources2.ViewIds;

public class OpeningTimeBindingImpl extends OpeningTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Guideline and barrier are found by id at slots 4 and 5; slots 1 to 3 are the day, start
        // and end texts, and slot 0 is the root.
        sViewsWithIds.put(ViewIds.guideline, 4);
        sViewsWithIds.put(ViewIds.barrier, 5);
    }

    // views
    private final ConstraintLayout mboundView0;
    // bit 0: openingTime, bit 1: one-time bindings; higher bits choose the text colours
    private long mDirtyFlags = -1L;

    public OpeningTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OpeningTimeBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, 0, (Barrier) bindings[5], (TextView) bindings[1], (Guideline) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // initialize components
        this.dayText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough for a full pass, since every block in executeBindings tests
            // the 0x3 mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the opening time; any other id returns false.
        if (16 == variableId) {
            setOpeningTime((OpeningTime) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOpeningTime(OpeningTime OpeningTime) {
        this.mOpeningTime = OpeningTime;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String openingTimeDisplayOpeningHour = null;
        OpeningTimeColorTypeEnum openingTimeColorCodeType = null;
        boolean openingTimeColorCodeTypeNormal = false;
        boolean openingTimeColorCodeTypeBlue = false;
        int dayTextColor = 0;
        int startTextColor = 0;
        int endTextColor = 0;
        int dayTextTypeColor = 0;
        int startTextTypeColor = 0;
        int endTextTypeColor = 0;
        java.lang.String openingTimeDayName = null;
        OpeningTime openingTime = mOpeningTime;

        // A null openingTime leaves every field null, so the type is neither NORMAL nor BLUE and
        // all three texts take opening_time_other.
        if ((dirtyFlags & 0x3L) != 0) {

                if (openingTime != null) {
                    // read openingTime.displayOpeningHour
                    openingTimeDisplayOpeningHour = openingTime.getDisplayOpeningHour();
                    // read openingTime.dayName
                    openingTimeDayName = openingTime.getDayName();
                    // read openingTime.colorCodeType
                    openingTimeColorCodeType = openingTime.getColorCodeType();
                }


                // read openingTime.colorCodeType == OpeningTimeColorTypeEnum.NORMAL
                openingTimeColorCodeTypeNormal = (openingTimeColorCodeType) == (OpeningTimeColorTypeEnum.NORMAL);
            // Branch bits exist only in the local dirtyFlags and are never written back to
            // mDirtyFlags: NORMAL sets 0x8, 0x20 and 0x200, and any other type sets 0x4 for day,
            // 0x10 for end and 0x100 for start.
            if((dirtyFlags & 0x3L) != 0) {
                if(openingTimeColorCodeTypeNormal) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // 0x114 is 0x100 | 0x10 | 0x4, so the BLUE test and these colour lookups run only for
        // non-NORMAL types, and NORMAL skips the whole block.
        if ((dirtyFlags & 0x114L) != 0) {

            // read openingTime.colorCodeType == OpeningTimeColorTypeEnum.BLUE
            openingTimeColorCodeTypeBlue = (openingTimeColorCodeType) == (OpeningTimeColorTypeEnum.BLUE);
            if ((dirtyFlags & 0x10L) != 0) {
                if (openingTimeColorCodeTypeBlue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (openingTimeColorCodeTypeBlue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (openingTimeColorCodeTypeBlue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0x10L) != 0) {
                // Example: BLUE gives opening_time_blue for end, day and start; any other
                // non-NORMAL type, or a null type, gives opening_time_other.
                endTextTypeColor = ViewDataBinding.getColorFromResource(endText, openingTimeColorCodeTypeBlue ? ColorIds.opening_time_blue : ColorIds.opening_time_other);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dayTextTypeColor = ViewDataBinding.getColorFromResource(dayText, openingTimeColorCodeTypeBlue ? ColorIds.opening_time_blue : ColorIds.opening_time_other);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                startTextTypeColor = ViewDataBinding.getColorFromResource(startText, openingTimeColorCodeTypeBlue ? ColorIds.opening_time_blue : ColorIds.opening_time_other);
            }
        }

        // For NORMAL the three type colours stay 0 and go unused, since each ternary reads
        // opening_time_normal instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // NORMAL shares one colour; other types use the colours picked above
            dayTextColor = openingTimeColorCodeTypeNormal ? ViewDataBinding.getColorFromResource(dayText, ColorIds.opening_time_normal) : dayTextTypeColor;
            endTextColor = openingTimeColorCodeTypeNormal ? ViewDataBinding.getColorFromResource(endText, ColorIds.opening_time_normal) : endTextTypeColor;
            startTextColor = openingTimeColorCodeTypeNormal ? ViewDataBinding.getColorFromResource(startText, ColorIds.opening_time_normal) : startTextTypeColor;
        }

        // dayText gets the day name and endText gets the display opening hour; a null string is
        // handed to TextBindingAdapter as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.dayText, openingTimeDayName);
            this.dayText.setTextColor(dayTextColor);
            this.startText.setTextColor(startTextColor);
            TextBindingAdapter.setText(this.endText, openingTimeDisplayOpeningHour);
            this.endText.setTextColor(endTextColor);
        }
    }
}
