/*
 * Turns three Boolean switches (relaxing, knowledge and exercises) into the look of the three
 * weekly therapy cards: arrow visibility, alpha, tint colours, tint mode and the colour of each
 * card's top line. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears that mask and redraws only the
 * card groups whose bits are set. Bit 3 is set by invalidateAll and forces all three groups at
 * once, which is how the constructor starts the first full bind. Views are located once in the
 * constructor from a 28-slot array filled by mapBindings.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Concrete binding: the view fields passed to super and the mIsRelaxingEnabled,
 * mIsKnowledgeEnabled and mIsExercisesEnabled fields written below are declared in
 * FragmentTherapyWeekBinding, and this class adds the dirty-flag bookkeeping and the view updates.
 */
public class FragmentTherapyWeekBindingImpl extends FragmentTherapyWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that carry no binding expression are found by their id and stored at array slots
        // 17 to 27. Slots 0 to 16 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activities_container_weekly, 17);
        sViewsWithIds.put(R.id.constraintLayout2, 18);
        sViewsWithIds.put(R.id.header, 19);
        // This id is taken from a different R class than every other entry in the table.
        sViewsWithIds.put(com.valnetro.android.patient.fp.R.id.refresh, 20);
        sViewsWithIds.put(R.id.exercises_card, 21);
        sViewsWithIds.put(R.id.exercises, 22);
        sViewsWithIds.put(R.id.knowledge_card, 23);
        sViewsWithIds.put(R.id.knowledge, 24);
        sViewsWithIds.put(R.id.wellbeing_card, 25);
        sViewsWithIds.put(R.id.wellbeing, 26);
        sViewsWithIds.put(R.id.loading_circular_progress, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 11 is held only here because no superclass field covers it. The knowledge group makes
     * it VISIBLE when isKnowledgeEnabled unboxes to true and GONE otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;

    /**
     * Scans root once with mapBindings into an array of 28 slots. That is indices 0 to 27, and 27
     * is the highest slot in sViewsWithIds. The array then goes to the private constructor.
     */
    public FragmentTherapyWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, which is why onFieldChange has
     * nothing to handle. Each slot is cast to the type the superclass expects, in the superclass
     * parameter order, so moving a view to another slot means changing the matching cast too.
     */
    private FragmentTherapyWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[25]
            );
        // Clears the tags the layout left on the bound views. This must come after mapBindings,
        // which read those tags to fill the array.
        this.exerciseArrow.setTag(null);
        this.exerciseCountText.setTag(null);
        this.exerciseIcon.setTag(null);
        this.knoledgeIcon.setTag(null);
        this.knowledgeCountText.setTag(null);
        // mboundView0 is the root taken from slot 0. Like the other two views held here, it can
        // only be assigned after super has returned.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.relaxIcon.setTag(null);
        this.relaxingArrow.setTag(null);
        this.relaxingCountText.setTag(null);
        this.titleExerciseText.setTag(null);
        this.titleKnowledgeText.setTag(null);
        this.titleRelaxingText.setTag(null);
        this.topline2.setTag(null);
        this.topline2K.setTag(null);
        this.topline3.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Called last so the first bind sees every view field already assigned. Until it runs,
        // mDirtyFlags still holds its all-ones starting value.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 3 alone rather than OR-ing it in. Every group mask (0x9, 0xa,
     * 0xc) contains bit 3, so the next executeBindings redraws all three cards from the current
     * field values.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and executeBindings running at the same
        // time.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is after a setter or invalidateAll and before
     * executeBindings clears the mask. It reads under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so a caller can
     * tell the variable is not part of this layout. The value is cast to Boolean, so a non-Boolean
     * value for a known id throws ClassCastException. A null value is accepted and later reads as
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setIsRelaxingEnabled((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setIsKnowledgeEnabled((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setIsExercisesEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before setting bit 0, so a rebind that sees the bit also sees the new
     * value. notifyPropertyChanged(9) uses the same id that setVariable maps to this setter.
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void setIsRelaxingEnabled(@Nullable java.lang.Boolean IsRelaxingEnabled) {
        this.mIsRelaxingEnabled = IsRelaxingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 1 (0x2) and id 7. Only the knowledge group reruns, because 0xa is the
     * only group mask that contains bit 1.
     */
    @Override
    public void setIsKnowledgeEnabled(@Nullable java.lang.Boolean IsKnowledgeEnabled) {
        this.mIsKnowledgeEnabled = IsKnowledgeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 2 (0x4) and id 6. Mask 0xc selects the exercises group.
     */
    @Override
    public void setIsExercisesEnabled(@Nullable java.lang.Boolean IsExercisesEnabled) {
        this.mIsExercisesEnabled = IsExercisesEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is no field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A setter called while this pass runs then sets
     * its bit again for the next pass instead of losing it. The three Boolean fields are read once
     * into locals, and each group of views is touched only when its mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null and keep those values for groups that do not run. The
        // view writes further down are guarded by the same masks, so those defaults never reach a
        // view.
        java.lang.Boolean isRelaxingEnabled = mIsRelaxingEnabled;
        java.lang.Boolean isKnowledgeEnabled = mIsKnowledgeEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledViewVISIBLEViewGONE = 0;
        android.graphics.PorterDuff.Mode exerciseIconAndroidGraphicsPorterDuffModeIsExercisesEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = null;
        android.graphics.PorterDuff.Mode knoledgeIconAndroidGraphicsPorterDuffModeIsKnowledgeEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledViewVISIBLEViewGONE = 0;
        float androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledFloat05F10F = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor4 = 0;
        float androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledFloat05F10F = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor4 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor6 = 0;
        float androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledFloat05F10F = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor5 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledViewVISIBLEViewGONE = 0;
        android.graphics.PorterDuff.Mode relaxIconAndroidGraphicsPorterDuffModeIsRelaxingEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 = false;
        java.lang.Boolean isExercisesEnabled = mIsExercisesEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor9 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor8 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor9 = 0;

        // Mask 0x9 is bit 0 (relaxing) plus bit 3 (full invalidate). For example, after only
        // setIsKnowledgeEnabled, dirtyFlags is 0x2 and 0x2 & 0x9 is 0. This group is skipped and
        // the relaxing card keeps its previous look.
        if ((dirtyFlags & 0x9L) != 0) {
                // read isRelaxingEnabled
                androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 = androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? @color/card_topline : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor4 = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? getColorFromResource(topline2, R.color.card_topline) : getColorFromResource(topline2, R.color.grey_500);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? 1.0f : 0.5f
                    androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledFloat05F10F = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? 1.0f : 0.5f;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY
                    relaxIconAndroidGraphicsPorterDuffModeIsRelaxingEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? @color/background_therapist_advice_orange : @color/grey_300
                    androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor6 = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? getColorFromResource(relaxingCountText, R.color.background_therapist_advice_orange) : getColorFromResource(relaxingCountText, R.color.grey_300);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled) ? @color/transparent : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor9 = androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor0 ? getColorFromResource(relaxIcon, R.color.transparent) : getColorFromResource(relaxIcon, R.color.grey_500);
        }
        // Mask 0xa is bit 1 plus bit 3. safeUnbox turns a null Boolean into false, so an unset
        // knowledge switch gives the disabled look: alpha 0.5, grey_500 icon tint with MULTIPLY,
        // grey_300 count background, mboundView11 GONE and a grey_500 top line.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isKnowledgeEnabled
                androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 = androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? 1.0f : 0.5f
                    androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledFloat05F10F = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? 1.0f : 0.5f;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? @color/transparent : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor8 = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? getColorFromResource(knoledgeIcon, R.color.transparent) : getColorFromResource(knoledgeIcon, R.color.grey_500);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? @color/background_therapist_advice_orange : @color/grey_300
                    androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor5 = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? getColorFromResource(knowledgeCountText, R.color.background_therapist_advice_orange) : getColorFromResource(knowledgeCountText, R.color.grey_300);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY
                    knoledgeIconAndroidGraphicsPorterDuffModeIsKnowledgeEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled) ? @color/card_topline : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor2 = androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor0 ? getColorFromResource(topline2K, R.color.card_topline) : getColorFromResource(topline2K, R.color.grey_500);
        }
        // Mask 0xc is bit 2 plus bit 3. When the switch is true, the group gets arrow VISIBLE,
        // alpha 1.0, a card_topline top line, a background_therapist_advice_orange count
        // background and a transparent icon tint with SCREEN.
        if ((dirtyFlags & 0xcL) != 0) {
                // read isExercisesEnabled
                androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 = androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? @color/card_topline : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor4 = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? getColorFromResource(topline3, R.color.card_topline) : getColorFromResource(topline3, R.color.grey_500);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? 1.0f : 0.5f
                    androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledFloat05F10F = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? 1.0f : 0.5f;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? @color/background_therapist_advice_orange : @color/grey_300
                    androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor2 = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? getColorFromResource(exerciseCountText, R.color.background_therapist_advice_orange) : getColorFromResource(exerciseCountText, R.color.grey_300);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? @color/transparent : @color/grey_500
                    androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor9 = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? getColorFromResource(exerciseIcon, R.color.transparent) : getColorFromResource(exerciseIcon, R.color.grey_500);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isExercisesEnabled) ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY
                    exerciseIconAndroidGraphicsPorterDuffModeIsExercisesEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY = androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor0 ? android.graphics.PorterDuff.Mode.SCREEN : android.graphics.PorterDuff.Mode.MULTIPLY;
        }

        // The writes reuse the masks of the computing blocks above, so a group's views only ever
        // receive values computed in this same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.exerciseArrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledViewVISIBLEViewGONE);
            this.exerciseIcon.setImageTintMode(exerciseIconAndroidGraphicsPorterDuffModeIsExercisesEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY);
            // convertColorToDrawable wraps the chosen colour int in a drawable so it can serve as
            // the top line's background. For example, a disabled card gets grey_500 here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topline3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor4));
            // setBackgroundTintList and setImageTintList exist only from API 21. Older devices
            // skip them, and the badge and icon keep whatever tint they already had.
            if (getBuildSdkInt() >= 21) {

                this.exerciseCountText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor2));
                this.exerciseIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledColor9));
            }
            // setAlpha needs API 11. Below that, the fade between 0.5 and 1.0 is not applied.
            if (getBuildSdkInt() >= 11) {

                this.exerciseIcon.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledFloat05F10F);
                this.titleExerciseText.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsExercisesEnabledFloat05F10F);
            }
        }
        // Knowledge group: the same kinds of writes as the exercises group, except that visibility
        // goes to mboundView11 rather than to an arrow field from the superclass.
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.knoledgeIcon.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledFloat05F10F);
                this.titleKnowledgeText.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledFloat05F10F);
            }
            if (getBuildSdkInt() >= 21) {

                this.knoledgeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor8));
                this.knowledgeCountText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor5));
            }
            this.knoledgeIcon.setImageTintMode(knoledgeIconAndroidGraphicsPorterDuffModeIsKnowledgeEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY);
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topline2K, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsKnowledgeEnabledColor2));
        }
        // The relaxing group is applied last. Order among the groups does not matter, because each
        // group writes to its own set of views and none overlap.
        if ((dirtyFlags & 0x9L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.relaxIcon.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledFloat05F10F);
                this.titleRelaxingText.setAlpha(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledFloat05F10F);
            }
            if (getBuildSdkInt() >= 21) {

                this.relaxIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor9));
                this.relaxingCountText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor6));
            }
            this.relaxIcon.setImageTintMode(relaxIconAndroidGraphicsPorterDuffModeIsRelaxingEnabledSCREENAndroidGraphicsPorterDuffModeMULTIPLY);
            this.relaxingArrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topline2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsRelaxingEnabledColor4));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRelaxingEnabled
        flag 1 (0x2L): isKnowledgeEnabled
        flag 2 (0x4L): isExercisesEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
