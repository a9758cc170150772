/*
 * Binds a phone-number keypad to a PhoneInputDialogFragment presenter. The presenter's input
 * ObservableField is shown in a text view, and fourteen buttons send digits, clear, delete, cancel
 * and confirm back to the presenter. Setters and field callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings reads and clears those bits; it refreshes the text whenever
 * any bit is set and attaches the click listeners only on a full rebind. Every listener is a
 * ClickHandler carrying a sourceId, and onClick switches on that id to pick the presenter call,
 * doing nothing when no presenter is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.dialogs.PhoneInputDialog;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;

public class MenuButtonsBinding extends ButtonGroupBinding implements ClickHandler.Listener {
    /**
     * Slots 16 and 17, the keypad title and divider, are found by view ID; the other slots come
     * from binding tags.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * mboundView2 through mboundView10 are the keys for digits 1 to 9 in order, and mboundView1
     * shows the entered number.
     */
    private final AppCompatButton mboundView10;
    private final AppCompatButton mboundView2;
    private final AppCompatButton mboundView3;
    private final AppCompatButton mboundView4;
    private final AppCompatButton mboundView5;
    private final AppCompatButton mboundView6;
    private final AppCompatButton mboundView7;
    private final AppCompatButton mboundView8;
    private final AppCompatButton mboundView9;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * The sourceIds of these listeners are set in the constructor and decoded in onClick.
     */
    private final android.view.View.OnClickListener leftKeyClickListener;
    private final android.view.View.OnClickListener digitZeroClickListener;
    private final android.view.View.OnClickListener rightKeyClickListener;
    private final android.view.View.OnClickListener startActionClickListener;
    private final android.view.View.OnClickListener endActionClickListener;
    private final android.view.View.OnClickListener digitOneClickListener;
    private final android.view.View.OnClickListener digitTwoClickListener;
    private final android.view.View.OnClickListener digitThreeClickListener;
    private final android.view.View.OnClickListener digitFourClickListener;
    private final android.view.View.OnClickListener digitFiveClickListener;
    private final android.view.View.OnClickListener digitSixClickListener;
    private final android.view.View.OnClickListener digitSevenClickListener;
    private final android.view.View.OnClickListener digitEightClickListener;
    private final android.view.View.OnClickListener digitNineClickListener;
    /**
     * Bit 0x1 means the presenter's input value changed, 0x2 means a new presenter was set and 0x4
     * means a full rebind.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.keypad_title, 16);
        viewsWithIds.put(ViewIds.keypad_divider, 17);
    }

    public MenuButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0 to 17: the root layout, the number text, the nine digit keys,
        // the five other buttons at 11 to 15, and the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }

    private MenuButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // These seven views go to the superclass in the order its constructor declares, so their
        // slot numbers must stay in step with that order.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[14],
                (AppCompatButton) bindings[11],
                (AppCompatButton) bindings[13],
                (AppCompatButton) bindings[15],
                (View) bindings[17],
                (TextView) bindings[16],
                (AppCompatButton) bindings[12]);
        dirtyFlags = -1L;
        // Clearing each tag that mapBindings used leaves the tag free for other code.
        this.startActionButton.setTag(null);
        this.leftKeyButton.setTag(null);
        this.rightKeyButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (AppCompatButton) bindings[10];
        mboundView10.setTag(null);
        mboundView2 = (AppCompatButton) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatButton) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (AppCompatButton) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (AppCompatButton) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (AppCompatButton) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (AppCompatButton) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (AppCompatButton) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (AppCompatButton) bindings[9];
        mboundView9.setTag(null);
        this.endActionButton.setTag(null);
        this.zeroButton.setTag(null);
        setRootTag(root);
        // Digits 1 to 9 use sourceIds equal to the digit, but digit 0 uses 11. A new listener
        // therefore needs an id outside 1 to 14. For example, zeroButton gets
        // digitZeroClickListener with id 11, which leads to onDigitClick(0).
        leftKeyClickListener = new ClickHandler(this, 10);
        digitZeroClickListener = new ClickHandler(this, 11);
        rightKeyClickListener = new ClickHandler(this, 12);
        startActionClickListener = new ClickHandler(this, 13);
        endActionClickListener = new ClickHandler(this, 14);
        digitOneClickListener = new ClickHandler(this, 1);
        digitTwoClickListener = new ClickHandler(this, 2);
        digitThreeClickListener = new ClickHandler(this, 3);
        digitFourClickListener = new ClickHandler(this, 4);
        digitFiveClickListener = new ClickHandler(this, 5);
        digitSixClickListener = new ClickHandler(this, 6);
        digitSevenClickListener = new ClickHandler(this, 7);
        digitEightClickListener = new ClickHandler(this, 8);
        digitNineClickListener = new ClickHandler(this, 9);
        // Sets the flags to the full-rebind bit 4, replacing the -1 above, and schedules the first
        // pass.
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only variable 15, the presenter, exists here; other ids return false.
        if (15 == variableId) {
            setPresenter((PhoneInputDialog.PhoneInputDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the input ObservableField registered in executeBindings.
                return onChangeDataState((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataState(androidx.databinding.ObservableField DataState, int fieldId) {
        // Field id 0 marks a change to the whole field. Setting 0x1 and returning true schedules a
        // rebind that rereads the text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable PhoneInputDialog.PhoneInputDialogFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy-and-clear under the lock, so changes made during this pass set fresh bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidXDataBindingBaseBindableToObservableBindableFieldStringData = null;
        androidx.databinding.ObservableField androidXDataBindingBaseBindableToObservableBindableFieldStringData1 = null;
        PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;

        // 0x7 covers every bit, so the input is reread on any change. For example, a new presenter
        // gives flags 2: 2 & 7 is nonzero, so registration moves to its field and the text is
        // refreshed, while 2 & 4 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {


            if (presenter != null) {
                // read presenter.inputText
                androidXDataBindingBaseBindableToObservableBindableFieldStringData1 = presenter.getInput();
            }
            // Re-registering slot 0 drops observation of the previous presenter's field; with no
            // presenter, slot 0 is registered with null.
            updateRegistration(0, androidXDataBindingBaseBindableToObservableBindableFieldStringData1);


            if (androidXDataBindingBaseBindableToObservableBindableFieldStringData1 != null) {
                // read presenter.inputText.get()
                androidXDataBindingBaseBindableToObservableBindableFieldStringData = (java.lang.String) androidXDataBindingBaseBindableToObservableBindableFieldStringData1.get();
            }
        }

        // The listeners never change, so they are attached only on the full rebind that
        // invalidateAll requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.startActionButton.setOnClickListener(startActionClickListener);
            this.leftKeyButton.setOnClickListener(leftKeyClickListener);
            // The left and right keys also receive labels from string resources through
            // ViewBinder.
            ViewBinder.setOnClickWithLabel(this.leftKeyButton, leftKeyButton.getResources().getString(StringIds.keypad_left_key_description), null, null, null);
            this.rightKeyButton.setOnClickListener(rightKeyClickListener);
            ViewBinder.setOnClickWithLabel(this.rightKeyButton, rightKeyButton.getResources().getString(StringIds.keypad_right_key_description), null, null, null);
            this.mboundView10.setOnClickListener(digitNineClickListener);
            this.mboundView2.setOnClickListener(digitOneClickListener);
            this.mboundView3.setOnClickListener(digitTwoClickListener);
            this.mboundView4.setOnClickListener(digitThreeClickListener);
            this.mboundView5.setOnClickListener(digitFourClickListener);
            this.mboundView6.setOnClickListener(digitFiveClickListener);
            this.mboundView7.setOnClickListener(digitSixClickListener);
            this.mboundView8.setOnClickListener(digitSevenClickListener);
            this.mboundView9.setOnClickListener(digitEightClickListener);
            this.endActionButton.setOnClickListener(endActionClickListener);
            this.zeroButton.setOnClickListener(digitZeroClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when there is no presenter or the field holds null, and
            // setPhoneText receives that null as is.
            TextViewBinder.setPhoneText(this.mboundView1, androidXDataBindingBaseBindableToObservableBindableFieldStringData);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Each case reads the presenter into a local once, so a concurrent setPresenter cannot
            // swap it between the null check and the call; with no presenter, a press does
            // nothing. Id 14 is the end-action button, which confirms.
            case 14: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.confirm();
                }
                break;
            }
            // Ids 1 to 9 are the digit keys, and each passes its own number to onDigitClick.
            case 4: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(4);
                }
                break;
            }
            // Id 12 is the right key, which deletes the last digit.
            case 12: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.deleteLastDigit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(2);
                }
                break;
            }
            // Id 10 is the left key, which clears the input.
            case 10: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.clearInput();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(8);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(6);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(3);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(1);
                }
                break;
            }
            // Id 13 is the start-action button, which cancels.
            case 13: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.cancel();
                }
                break;
            }
            // Id 11 is the zero key; it passes 0, not its sourceId.
            case 11: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(9);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                PhoneInputDialog.PhoneInputDialogFragment presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDigitClick(7);
                }
                break;
            }
            // Ids outside 1 to 14 are ignored.
            default: {
            }
        }
    }
}
