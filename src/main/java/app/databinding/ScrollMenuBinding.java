/*
 * Binds a numeric keypad dialog for entering a weight. A message line shows the presenter's weight
 * ObservableField or a fallback string, and fourteen buttons send digits, a decimal point, clear,
 * cancel and confirm to the presenter. Dirty bit 1 marks a change inside the observed field, bit 2
 * a new presenter and bit 4 a full invalidation. Bits 8 and 16 record whether the weight value is
 * null. Listeners and accessibility labels are attached only on a full refresh, while the message
 * is recomputed on any of bits 1, 2 or 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.dialogs.WeightInputLauncher;
import resources.Strings;

public class ScrollMenuBinding extends ButtonRowBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, binding index 0.
     */
    private final ScrollView scrollView;
    private final TextView messageText;
    /**
     * Digit buttons from binding indexes 2 to 10. Button n sends digit n−1, so button2 sends 1 and
     * button10 sends 9.
     */
    private final androidx.appcompat.widget.AppCompatButton button10;
    private final androidx.appcompat.widget.AppCompatButton button2;
    private final androidx.appcompat.widget.AppCompatButton button3;
    private final androidx.appcompat.widget.AppCompatButton button4;
    private final androidx.appcompat.widget.AppCompatButton button5;
    private final androidx.appcompat.widget.AppCompatButton button6;
    private final androidx.appcompat.widget.AppCompatButton button7;
    private final androidx.appcompat.widget.AppCompatButton button8;
    private final androidx.appcompat.widget.AppCompatButton button9;
    /**
     * One ClickHandler per button, each tagged with the source id in its name, which
     * handleCallback switches on.
     */
    private final android.view.View.OnClickListener clickListener9;
    private final android.view.View.OnClickListener clickListener7;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener14;
    private final android.view.View.OnClickListener clickListener12;
    private final android.view.View.OnClickListener clickListener10;
    private final android.view.View.OnClickListener clickListener8;
    private final android.view.View.OnClickListener clickListener6;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener13;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener11;
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Bits 1, 2 and 4 are inputs (field change, presenter, full refresh). Bits 8 and 16 are set
     * during executeBindings for a non-null or a null weight.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScrollMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen views sit at indexes 0 to 15. Indexes 11 to 15 go to the five buttons declared
        // in ButtonRowBinding, and the rest are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ScrollMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which executeBindings registers for the
        // presenter's weight field.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[14], (AppCompatButton) bindings[11], (AppCompatButton) bindings[13], (AppCompatButton) bindings[15], (AppCompatButton) bindings[12]);
        this.dirtyFlags = -1;
        // The inherited buttons have their tags cleared too, after super has stored them.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.button10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.button10.setTag(null);
        this.button2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.button2.setTag(null);
        this.button3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.button3.setTag(null);
        this.button4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.button4.setTag(null);
        this.button5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.button5.setTag(null);
        this.button6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.button6.setTag(null);
        this.button7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.button7.setTag(null);
        this.button8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.button8.setTag(null);
        this.button9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.button9.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        setRootTag(root);
        // Handlers are built before invalidateAll, so they exist for the first full-refresh pass.
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener14 = new ClickHandler(this, 14);
        this.clickListener12 = new ClickHandler(this, 12);
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener13 = new ClickHandler(this, 13);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener11 = new ClickHandler(this, 11);
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A change there goes to onChangeObservable, and any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeObservable(ObservableField observable, int fieldId) {
        // Only fieldId 0 counts. Setting bit 1 makes the next pass re-read the field, and
        // returning true tells the base class that the bindings must run again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so the message is rebuilt, and it is the only bit that
            // attaches the listeners and labels.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 sets the presenter; any other id is rejected with false.
        if (15 == variableId) {
            setPresenter((WeightInputLauncher.WeightInputDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(WeightInputLauncher.WeightInputDialogFragment presenter) {
        // A new presenter may bring a different weight field. Bit 2 makes executeBindings
        // re-register slot 0 and reread the value.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isNull;
        String messageValue;
        ObservableField observableField;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Take and clear the bits together, so a change that arrives during this pass is kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        WeightInputLauncher.WeightInputDialogFragment presenter = this.presenter;
        // This local string holds the text to display. It shadows the messageText TextView field,
        // which is reached as this.messageText.
        String messageText = null;
        if ((7 & dirtyFlags) != 0) {
            if (presenter != null) {
                observableField = presenter.getWeightField();
            } else {
                observableField = null;
            }
            // Moves slot 0's observer to the current field, or drops it when there is no presenter
            // or field, so an old field no longer triggers rebinds.
            updateRegistration(0, observableField);
            if (observableField != null) {
                // The raw ObservableField's value is cast to String.
                messageValue = (String) observableField.get();
            } else {
                messageValue = null;
            }
            isNull = messageValue == null;
            if ((7 & dirtyFlags) != 0) {
                if (isNull) {
                    // Bit 16 records a null weight and bit 8 a present one.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            messageValue = null;
            isNull = false;
        }
        if ((7 & dirtyFlags) != 0) {
            // No value yet: show the fallback text instead
            if (isNull) {
                messageText = this.messageText.getResources().getString(Strings.keyboard_fallback_text);
            } else {
                // Any non-null value is shown exactly as the presenter holds it.
                messageText = messageValue;
            }
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached once per full refresh. A presenter change needs no rewiring, because
            // handleCallback reads this.presenter at tap time. Mapping: firstButton goes to 13
            // (cancel), secondButton to 10 (clear), thirdButton to 12 (decimal point),
            // fourthButton to 14 (confirm) and fifthButton to 11 (digit 0).
            this.firstButton.setOnClickListener(this.clickListener13);
            this.secondButton.setOnClickListener(this.clickListener10);
            // Only secondButton and thirdButton get accessibility labels, taken from string
            // resources with the three trailing arguments null.
            ViewBinder.setAccessibilityLabel(this.secondButton, this.secondButton.getResources().getString(Strings.keyboard_second_button_label), null, null, null);
            this.thirdButton.setOnClickListener(this.clickListener12);
            ViewBinder.setAccessibilityLabel(this.thirdButton, this.thirdButton.getResources().getString(Strings.keyboard_third_button_label), null, null, null);
            this.button10.setOnClickListener(this.clickListener9);
            // button2 to button9 carry handlers 1 to 8. For example, button5 uses clickListener4
            // and so calls appendDigit(4).
            this.button2.setOnClickListener(this.clickListener1);
            this.button3.setOnClickListener(this.clickListener2);
            this.button4.setOnClickListener(this.clickListener3);
            this.button5.setOnClickListener(this.clickListener4);
            this.button6.setOnClickListener(this.clickListener5);
            this.button7.setOnClickListener(this.clickListener6);
            this.button8.setOnClickListener(this.clickListener7);
            this.button9.setOnClickListener(this.clickListener8);
            this.fourthButton.setOnClickListener(this.clickListener14);
            this.fifthButton.setOnClickListener(this.clickListener11);
        }
        if ((7 & dirtyFlags) != 0) {
            // Runs whenever the field, presenter or full-refresh bit is set, writing either the
            // fallback or the value.
            TextBindingAdapter.setText(this.messageText, messageText);
        }
    }

    @Override
    public final void handleCallback(int sourceId, View callbackArg0) {
        // Ids 1 to 9 append the digit equal to the id, and 11 appends 0. Id 10 clears, 12 adds a
        // decimal point, 13 cancels and 14 confirms. Every case does nothing when no presenter is
        // bound, and ids outside 1 to 14 fall to default.
        switch (sourceId) {
            case 1:
                WeightInputLauncher.WeightInputDialogFragment presenter = this.presenter;
                if (presenter != null) {
                    presenter.appendDigit(1);
                    return;
                }
                return;
            case 2:
                WeightInputLauncher.WeightInputDialogFragment presenter2 = this.presenter;
                if (presenter2 != null) {
                    presenter2.appendDigit(2);
                    return;
                }
                return;
            case 3:
                WeightInputLauncher.WeightInputDialogFragment presenter3 = this.presenter;
                if (presenter3 != null) {
                    presenter3.appendDigit(3);
                    return;
                }
                return;
            case 4:
                WeightInputLauncher.WeightInputDialogFragment presenter4 = this.presenter;
                if (presenter4 != null) {
                    presenter4.appendDigit(4);
                    return;
                }
                return;
            case 5:
                WeightInputLauncher.WeightInputDialogFragment presenter5 = this.presenter;
                if (presenter5 != null) {
                    presenter5.appendDigit(5);
                    return;
                }
                return;
            case 6:
                WeightInputLauncher.WeightInputDialogFragment presenter6 = this.presenter;
                if (presenter6 != null) {
                    presenter6.appendDigit(6);
                    return;
                }
                return;
            case 7:
                WeightInputLauncher.WeightInputDialogFragment presenter7 = this.presenter;
                if (presenter7 != null) {
                    presenter7.appendDigit(7);
                    return;
                }
                return;
            case 8:
                WeightInputLauncher.WeightInputDialogFragment presenter8 = this.presenter;
                if (presenter8 != null) {
                    presenter8.appendDigit(8);
                    return;
                }
                return;
            case 9:
                WeightInputLauncher.WeightInputDialogFragment presenter9 = this.presenter;
                if (presenter9 != null) {
                    presenter9.appendDigit(9);
                    return;
                }
                return;
            case 10:
                WeightInputLauncher.WeightInputDialogFragment presenter10 = this.presenter;
                if (presenter10 != null) {
                    // Id 10 sits between the digit ids but clears the weight; digit 0 comes from
                    // id 11.
                    presenter10.clearWeight();
                    return;
                }
                return;
            case 11:
                WeightInputLauncher.WeightInputDialogFragment presenter11 = this.presenter;
                if (presenter11 != null) {
                    presenter11.appendDigit(0);
                    return;
                }
                return;
            case 12:
                WeightInputLauncher.WeightInputDialogFragment presenter12 = this.presenter;
                if (presenter12 != null) {
                    presenter12.appendDecimalPoint();
                    return;
                }
                return;
            case 13:
                WeightInputLauncher.WeightInputDialogFragment presenter13 = this.presenter;
                if (presenter13 != null) {
                    presenter13.onCancelClick();
                    return;
                }
                return;
            case 14:
                WeightInputLauncher.WeightInputDialogFragment presenter14 = this.presenter;
                if (presenter14 != null) {
                    presenter14.onConfirmClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while an observed-field change, a presenter change or a full refresh waits for
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
