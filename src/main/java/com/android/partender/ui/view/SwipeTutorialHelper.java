/*
 * All helpers share one static count of successful swipes, read once from the key-value store.
 * Each completed leveling motion on a bottle that has a next bottle raises and saves the count,
 * loads the next bottle's thumbnail into the helper icon, and animates it in. Once the count
 * reaches NUM_SWIPES_IN_TUTORIAL, the helper stops appearing. swipeMotionStarted hides the icon
 * when the user begins a new swipe.
 */
package com.android.partender.ui.view;

import android.view.View;

import com.android.partender.R;
import com.android.partender.ui.animations.SwipeTutorialAnimation;
import com.google.common.base.Objects;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffType;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields and methods specifically dedicated to handling the swipe tutorial. Determines if it should be shown,
 * when it should be shown, and also handles the animations to get it going
 */
public class SwipeTutorialHelper {

    public static final String NUM_SUCCESS_SWIPES = "NUM_SUCCESS_SWIPES";
    public static final int NUM_SWIPES_IN_TUTORIAL = 3;
    private static boolean sIsHoneyComb = true;

    private final SimpleKeyValueStorage mSimpleStore;
    private final List<OffProductInst> mProdList;
    private final Map<String, OffType> mOffTypeMap;
    private final TypeLevelerView mTypeBackground;
    private final View mHelperView;
    private final TypeLeveler mTypeLeveler;

    /**
     * The value -1 means the helper's resting x has not been recorded yet. It is captured once so
     * that every later animation starts from the same origin.
     */
    public static float sXOrigin = -1;

    public static int sSuccessSwipes = 0;
    public static boolean sLoaded = false;
    public static UUID sLastMotion = null;
    public static boolean sShowHelper = true;

    public SwipeTutorialHelper(SimpleKeyValueStorage simpleStore, View bottleIcon, TypeLeveler leveler, TypeLevelerView bottleBackground,
                               List<OffProductInst> offProductInsts, Map<String, OffType> offTypeMap) {
        mSimpleStore = simpleStore;
        mProdList = offProductInsts;
        mOffTypeMap = offTypeMap;
        mTypeBackground = bottleBackground;
        mHelperView = bottleIcon;
        mTypeLeveler = leveler;
        mHelperView.setVisibility(View.INVISIBLE);
        // The double check means only the first helper loads the count. A stored -1 counts as
        // zero. A stored 2 still shows the helper, since 2 < 3, while a stored 3 hides it.
        if (!sLoaded) {
            synchronized (SwipeTutorialHelper.class) {
                if (!sLoaded) {
                    sSuccessSwipes = mSimpleStore.getInt(NUM_SUCCESS_SWIPES);
                    if (sSuccessSwipes == -1) {
                        sSuccessSwipes = 0;
                    }
                    sShowHelper = sSuccessSwipes < NUM_SWIPES_IN_TUTORIAL;
                    sLoaded = true;
                }
            }
        }
    }

    /**
     * Only the saved count is removed. The static fields in memory keep their values.
     */
    public static void doLogout(SimpleKeyValueStorage sharedPrefs) {
        sharedPrefs.remove(NUM_SUCCESS_SWIPES);
    }

    public synchronized void levelingMotionCompleted(UUID lastMotion) {
        // Reporting the same motion id twice counts it only once.
        if (sShowHelper && lastMotion != null && !Objects.equal(lastMotion, sLastMotion)) {
            int lastMotionOffset = 0;
            // An id not found in the list leaves the offset at 0, so it is treated as a swipe on
            // the first bottle.
            for (int i = 0; i < mProdList.size(); i++) {
                OffProductInst inst = mProdList.get(i);
                if (inst.id.equals(lastMotion)) {
                    lastMotionOffset = i;
                    break;
                }
            }
            // Swipes on the last bottle are not counted because there is no next bottle to show.
            // With 4 bottles, index 3 does nothing, while index 1 shows the bottle at index 2.
            if (lastMotionOffset < (mProdList.size() - 1)) {
                sSuccessSwipes++;
                mSimpleStore.putInt(NUM_SUCCESS_SWIPES, sSuccessSwipes);
                sShowHelper = sSuccessSwipes < NUM_SWIPES_IN_TUTORIAL;
                sLastMotion = lastMotion;
                final OffProductInst nextBottle = mProdList.get(lastMotionOffset + 1);
                final OffType type = mOffTypeMap.get(nextBottle.typeUri);
                final NetworkDiskImageView bottleIconView = (NetworkDiskImageView) mHelperView.findViewById(R.id.bottleIcon);
                // The placeholder is set before the URL, so a type missing from the map still
                // shows a bottle.
                bottleIconView.setDefaultImage(R.drawable.bottle_placeholder_thumb);
                if (type != null) {
                    bottleIconView.setImageUrl(type.thumbnail_url);
                }
                mHelperView.setVisibility(View.VISIBLE);
                if (sIsHoneyComb) {
                    // Only the first positive reading of x is kept, so later calls made while the
                    // helper is moved do not shift the origin.
                    if (sXOrigin <= 0) {
                        sXOrigin = mHelperView.getX();
                    }
                    SwipeTutorialAnimation.swipeInTutorial(mHelperView, mTypeLeveler, mTypeBackground, sXOrigin);
                }
            }
        }
    }

    public synchronized void swipeMotionStarted() {
        // Hiding the helper as a new swipe begins stops the tutorial icon from covering the bottle
        // being moved.
        if (mHelperView.getVisibility() == View.VISIBLE) {
            mHelperView.setVisibility(View.INVISIBLE);
        }
    }
}
