/*
 * Connects the views of a layout to a MineFragment page and to two Boolean ObservableFields read
 * through App.Companion. The constructor collects ten views from the root, keeps seven of its own,
 * hands three to the superclass and then marks everything dirty. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. Six small
 * listener classes forward clicks from six views to the page's handler methods.
 */
package com.mellavel.acremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.acremote.App;
import com.mellavel.acremote.R;
import com.mellavel.acremote.moudle.mine.MineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views with these ids into fixed slots 7 to 9 of the bindings array. Slots 0 to
        // 6 hold the views this class binds by expression, which is why mapBindings is asked for
        // 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.adFrame, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 shows the oPlayAudio state image and sends clicks to onClickVoice. Slot 2 below does
     * the same for oIsShack and onCLickShock.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slots 3 to 6 only get click listeners, for onClickPolicy, onClickAgreement, onClickFeedback
     * and onClickContact in that order.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // variables
    private OnClickListenerImpl1 mPageOnCLickShockAndroidViewViewOnClickListener;
    /**
     * Each listener is created the first time a non-null page is bound and is reused after that;
     * each rebind only replaces the page it points at.
     */
    private OnClickListenerImpl2 mPageOnClickAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickVoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickPolicyAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPageOnClickContactAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, using sViewsWithIds to place
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observable fields this binding can register, matching localFieldId 0
        // and 1 in onFieldChange. Slots 9, 8 and 7 fill the superclass's view fields.
        super(bindingComponent, root, 2
            , (com.anythink.nativead.api.ATNativeAdView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were only needed to find the views, so each one is reset to null once the
        // reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root to this binding so DataBindingUtil can find it from the root view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x10, a bit that every mask in executeBindings
        // includes, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 for an oPlayAudio change, 0x2 for an oIsShack change, 0x8 for a
     * new page and 0x10 for everything. It is assigned rather than ORed because 0x10 already
     * covers every partial bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction until the first
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setApplication and id 5 to setPage. Any other id returns false, so the caller
     * learns that this binding has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setApplication((com.mellavel.acremote.App) variable);
        }
        else if (5 == variableId) {
            setPage((com.mellavel.acremote.moudle.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested. executeBindings
     * reads both flags from App.Companion rather than from this field.
     */
    public void setApplication(@Nullable com.mellavel.acremote.App Application) {
        this.mApplication = Application;
    }
    public void setPage(@Nullable com.mellavel.acremote.moudle.mine.MineFragment Page) {
        this.mPage = Page;
        // Bit 0x8 makes the next pass rebuild all six click listeners but leave both images alone.
        // notifyPropertyChanged(5) tells observers of this binding that the page changed.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for oPlayAudio and 1 for
        // oIsShack. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeApplicationCompanionOPlayAudio((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeApplicationCompanionOIsShack((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplicationCompanionOPlayAudio(androidx.databinding.ObservableField<java.lang.Boolean> ApplicationCompanionOPlayAudio, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplicationCompanionOIsShack(androidx.databinding.ObservableField<java.lang.Boolean> ApplicationCompanionOIsShack, int fieldId) {
        // Same rule as above, but it marks bit 0x2 so that only mboundView2's image is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a block is skipped its locals keep these defaults. Each view is written only under
        // the same mask that computed its value, so the defaults never reach a view.
        java.lang.Boolean applicationCompanionOPlayAudioGet = false;
        com.mellavel.acremote.moudle.mine.MineFragment page = mPage;
        androidx.databinding.ObservableField<java.lang.Boolean> ApplicationCompanionOPlayAudio = null;
        java.lang.Boolean applicationCompanionOIsShackGet = false;
        java.lang.Boolean applicationCompanionOIsShackGet1 = false;
        java.lang.Boolean applicationCompanionOPlayAudioGet1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ApplicationCompanionOIsShack = null;
        android.graphics.drawable.Drawable applicationCompanionOPlayAudioGetBooleanMBoundView1AndroidDrawableMineOpenMBoundView1AndroidDrawableMineClose = null;
        boolean applicationCompanionOPlayAudioGet2 = false;
        android.graphics.drawable.Drawable applicationCompanionOIsShackGetBooleanMBoundView2AndroidDrawableMineOpenMBoundView2AndroidDrawableMineClose = null;
        boolean applicationCompanionOIsShackGet2 = false;
        OnClickListenerImpl1 pageOnCLickShockAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 pageOnClickAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 pageOnClickFeedbackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 pageOnClickVoiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 pageOnClickPolicyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl pageOnClickContactAndroidViewViewOnClickListener = null;

        // 0x11 means oPlayAudio changed or a full invalidate. For example, after setPage alone the
        // flags are 0x8, so this block and the oIsShack block are skipped and only the listeners
        // are reset.
        if ((dirtyFlags & 0x11L) != 0) {



                // read Application.Companion.oPlayAudio
                ApplicationCompanionOPlayAudio = App.Companion.getOPlayAudio();
                // Registering slot 0 on every pass keeps the listener on whatever field
                // App.Companion currently returns. A later set() on that field then calls
                // onFieldChange with localFieldId 0.
                updateRegistration(0, ApplicationCompanionOPlayAudio);


                // If the field is null, or get() returns null, safeUnbox below turns the missing
                // value into false and the image falls back to mine_close.
                if (ApplicationCompanionOPlayAudio != null) {
                    // read Application.Companion.oPlayAudio.get()
                    applicationCompanionOPlayAudioGet1 = ApplicationCompanionOPlayAudio.get();
                }


                // read Application.Companion.oPlayAudio.get()
                applicationCompanionOPlayAudioGet = applicationCompanionOPlayAudioGet1;
                // read Application.Companion.oPlayAudio.get() ? @drawable/mine_open : @drawable/mine_close
                applicationCompanionOPlayAudioGet2 = androidx.databinding.ViewDataBinding.safeUnbox(applicationCompanionOPlayAudioGet);
            // Bits 0x40 and 0x20 record which branch was taken. Only the local copy changes, and
            // no later check in this method reads those bits.
            if((dirtyFlags & 0x11L) != 0) {
                if(applicationCompanionOPlayAudioGet2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Application.Companion.oPlayAudio.get() ? @drawable/mine_open : @drawable/mine_close
                applicationCompanionOPlayAudioGetBooleanMBoundView1AndroidDrawableMineOpenMBoundView1AndroidDrawableMineClose = ((applicationCompanionOPlayAudioGet2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.mine_open)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.mine_close)));
        }
        // 0x12 means oIsShack changed or a full invalidate. This block mirrors the one above for
        // mboundView2, using slot 1 and bits 0x100 and 0x80.
        if ((dirtyFlags & 0x12L) != 0) {



                // read Application.Companion.oIsShack
                ApplicationCompanionOIsShack = App.Companion.getOIsShack();
                updateRegistration(1, ApplicationCompanionOIsShack);


                if (ApplicationCompanionOIsShack != null) {
                    // read Application.Companion.oIsShack.get()
                    applicationCompanionOIsShackGet1 = ApplicationCompanionOIsShack.get();
                }


                // read Application.Companion.oIsShack.get()
                applicationCompanionOIsShackGet = applicationCompanionOIsShackGet1;
                // read Application.Companion.oIsShack.get() ? @drawable/mine_open : @drawable/mine_close
                applicationCompanionOIsShackGet2 = androidx.databinding.ViewDataBinding.safeUnbox(applicationCompanionOIsShackGet);
            if((dirtyFlags & 0x12L) != 0) {
                if(applicationCompanionOIsShackGet2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Application.Companion.oIsShack.get() ? @drawable/mine_open : @drawable/mine_close
                applicationCompanionOIsShackGetBooleanMBoundView2AndroidDrawableMineOpenMBoundView2AndroidDrawableMineClose = ((applicationCompanionOIsShackGet2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.mine_open)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.mine_close)));
        }
        // 0x18 means the page changed or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null page every listener stays null, and the block below then removes the
                // click listeners from all six views.
                if (page != null) {
                    // read (page)::onCLickShock
                    pageOnCLickShockAndroidViewViewOnClickListener = (((mPageOnCLickShockAndroidViewViewOnClickListener == null) ? (mPageOnCLickShockAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnCLickShockAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::onClickAgreement
                    pageOnClickAgreementAndroidViewViewOnClickListener = (((mPageOnClickAgreementAndroidViewViewOnClickListener == null) ? (mPageOnClickAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickAgreementAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::onClickFeedback
                    pageOnClickFeedbackAndroidViewViewOnClickListener = (((mPageOnClickFeedbackAndroidViewViewOnClickListener == null) ? (mPageOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOnClickFeedbackAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::onClickVoice
                    pageOnClickVoiceAndroidViewViewOnClickListener = (((mPageOnClickVoiceAndroidViewViewOnClickListener == null) ? (mPageOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPageOnClickVoiceAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::onClickPolicy
                    pageOnClickPolicyAndroidViewViewOnClickListener = (((mPageOnClickPolicyAndroidViewViewOnClickListener == null) ? (mPageOnClickPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPageOnClickPolicyAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::onClickContact
                    pageOnClickContactAndroidViewViewOnClickListener = (((mPageOnClickContactAndroidViewViewOnClickListener == null) ? (mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickContactAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The voice handler goes on the oPlayAudio image and the shock handler on the oIsShack
            // image, so each toggle image also receives its own clicks.
            this.mboundView1.setOnClickListener(pageOnClickVoiceAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(pageOnCLickShockAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(pageOnClickPolicyAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(pageOnClickAgreementAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(pageOnClickFeedbackAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(pageOnClickContactAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Drawables come from AppCompatResources with the view's own context; true gives
            // mine_open and false gives mine_close.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, applicationCompanionOPlayAudioGetBooleanMBoundView1AndroidDrawableMineOpenMBoundView1AndroidDrawableMineClose);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, applicationCompanionOIsShackGetBooleanMBoundView2AndroidDrawableMineOpenMBoundView2AndroidDrawableMineClose);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Page that clicks are forwarded to. setValue returns null for a null page, so an instance
         * holding null is never attached to a view.
         */
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the page directly; this listener sits on mboundView6.
            this.value.onClickContact(arg0); 
        }
    }
    /**
     * This class and the four below follow the same pattern, each forwarding to a different page
     * handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl1 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView2.
            this.value.onCLickShock(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl2 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView4.
            this.value.onClickAgreement(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl3 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView5.
            this.value.onClickFeedback(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl4 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView1.
            this.value.onClickVoice(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl5 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mboundView3.
            this.value.onClickPolicy(arg0); 
        }
    }
}
