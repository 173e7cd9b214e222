/*
 * Lets the user adjust the fill level of each bottle in one section, showing one bottle per
 * ViewPager page. On a first launch it reads the section and an optional starting product from the
 * intent. It then loads the section's product instances on the DB scheduler and wraps each one in
 * a MutableBottle that carries its stored fill level. loadComplete then builds the page adapter on
 * the main thread and selects the starting page. On recreation the same state comes from the saved
 * bundle instead of a reload, so slots 0–4 must match between onSaveInstanceState and onCreate.
 * Leaving the screen passes the adapter's edited list to the conductor.
 */
package com.android.partender.ui.bar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.partender.PartenderApplication;
import com.android.partender.core.db.providers.ProductInstLocalProvider;
import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.LevelProductMetrics;
import com.android.partender.ui.base.WelmetroActivity;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.IntentUtils;
import com.google.common.base.Objects;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.offline.MutableBottle;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.help.UuidUtil;
import com.welmetro.impl.conductor.conductors.ProductInstConductor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LevelBottlesActivity extends WelmetroActivity {

    /**
     * Kept parallel to bottles: both lists are built in the same loop, so index i in each refers
     * to the same product.
     */
    public List<OffProductInst> productInsts;
    public List<MutableBottle> bottles;
    public Map<String, OffType> offTypes;
    public OffSection offSection;
    public OffProductInst productInst;
    /**
     * -1 means no page has been chosen yet; loadComplete replaces it with a valid page index
     * before the adapter is shown.
     */
    public int currentIndex = -1;
    /**
     * Kept so onDestroy can cancel a load that is still running and stop loadComplete from being
     * called after the screen is destroyed.
     */
    public Subscription loadSubscription;
    public BottleLevelPageAdapter pageAdapter;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.loading_progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.swipeHint)
    public View mSwipeHint;

    @Inject
    public ProductInstConductor conductor;

    @Inject
    public LocalProvider<OffProductInst, OffSection> localProvider;

    @Inject
    @Named("DB_SCHEDULER")
    public Scheduler dbScheduler;

    @Inject
    public SimpleKeyValueStorage mSimpleKeyValueStorage;

    @Override
    public boolean emergencyProceduresEnabled() {
        return true;
    }

    /**
     * Puts the section in slot 0 and the optional product in slot 1; onCreate reads the intent
     * back from the same slots.
     */
    public static void start(@NonNull ProductInstOfSection startingActivity, @NonNull OffSection offSection,
                             @Nullable OffProductInst productInst)
    {
        final Intent myIntent = new Intent(startingActivity, LevelBottlesActivity.class);
        IntentUtils.addSerializableToBundle(myIntent, offSection, 0);
        IntentUtils.addSerializableToBundle(myIntent, productInst, 1);
        startingActivity.startActivity(myIntent);
        AndroidAnimUtils.ActivityTransitionDown(startingActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.bottle_leveling_layout);
        PartenderApplication.inject(this);

        // A null bundle means a fresh launch, and a bundle saved before the load finished holds no
        // lists; both load data from the database. Otherwise the saved lists are reused.
        if (savedInstanceState == null || IntentUtils.getSerializableFromBundle(savedInstanceState, 3) == null) {
            final Intent myIntent = getIntent();
            offSection = (OffSection) IntentUtils.getSerializableFromBundle(myIntent, 0);
            productInst = (OffProductInst) IntentUtils.getSerializableFromBundle(myIntent, 1);
            if (offSection == null) {
                AndroidUtils.toastWEDONTKNOWERROR(this);
                finish();
                return;
            }

            mProgressBar.setVisibility(View.VISIBLE);
            // subscribeOn(dbScheduler) runs the database load off the UI thread, and
            // observeOn(mainThread) delivers the result where loadComplete can touch views.
            loadSubscription = Observable.create(new Observable.OnSubscribe<Pair<List<OffProductInst>, List<MutableBottle>>>() {
                @Override
                public void call(Subscriber<? super Pair<List<OffProductInst>, List<MutableBottle>>> subscriber) {
                    try {
                        final List<OffProductInst> prodInstList = localProvider.readAllWithParent(offSection);
                        // The pages look each bottle's type up by its uri.
                        final Map<String, OffType> typesByUri = new HashMap<>();
                        for (OffType type : ((ProductInstLocalProvider) localProvider).typesInSection(offSection)) {
                            typesByUri.put(type.uri, type);
                        }
                        offTypes = typesByUri;
                        final List<MutableBottle> mutableBottleList = new ArrayList<>();
                        for (OffProductInst prodInst : prodInstList) {
                            // Each editable bottle starts at the product's current fillLevel,
                            // which lets onBackPressed detect a change by comparing against the
                            // original instance.
                            final MutableBottle mutableBottle= new MutableBottle(prodInst);
                            mutableBottleList.add(mutableBottle);
                        }
                        subscriber.onNext(new Pair<List<OffProductInst>, List<MutableBottle>>(prodInstList, mutableBottleList));
                    } catch (Exception e) {
                        // A failed load is emitted as a null value instead of onError, and
                        // loadComplete treats that null as an error and finishes the screen.
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(dbScheduler).subscribe(new Action1<Pair<List<OffProductInst>, List<MutableBottle>> >() {
                @Override
                public void call(Pair<List<OffProductInst>, List<MutableBottle>>  data) {
                    loadComplete(data);
                }
            });
            // The entry metric is logged only on a fresh launch, not when the activity is
            // recreated from saved state.
            if (savedInstanceState == null) {
                LevelProductMetrics.Enter();
            }
        }
        else {
            mProgressBar.setVisibility(View.GONE);
            offSection = (OffSection) IntentUtils.getSerializableFromBundle(savedInstanceState, 0);
            offTypes = (Map<String, OffType>) IntentUtils.getSerializableFromBundle(savedInstanceState, 1);
            bottles = (List<MutableBottle>) IntentUtils.getSerializableFromBundle(savedInstanceState, 2);
            productInsts = (List<OffProductInst>) IntentUtils.getSerializableFromBundle(savedInstanceState, 3);
            currentIndex = IntentUtils.publicGetInt(savedInstanceState, 4);
            // The saved index picks the product to reopen; loadComplete then finds it again by id
            // and resets currentIndex from that match.
            final OffProductInst savedProduct = productInsts.get(currentIndex);
            if (savedProduct != null) {
                productInst = savedProduct;
            }
            loadComplete(new Pair<>(productInsts, bottles));
        }
    }

    /**
     * Rejects a null pair or empty lists, then picks the starting page by matching productInst's
     * id. For example, if the match is the third item, currentIndex becomes 2. If no item matches,
     * currentIndex keeps its earlier value, and a value of -1 falls back to the first page.
     */
    public void loadComplete(final Pair<List<OffProductInst>, List<MutableBottle>> data) {
        if (data == null) {
            AndroidUtils.toastWEDONTKNOWERROR(this);
            this.finish();
            return;
        }
        else {
            productInsts = data.first;
            bottles = data.second;
        }

        // An empty section is handled like a load failure: the user sees the generic error toast
        // and the screen closes.
        if (productInsts == null || bottles == null || productInsts.size() <= 0|| bottles.size() <= 0) {
            AndroidUtils.toastWEDONTKNOWERROR(this);
            this.finish();
            return;
        }

        if (productInst != null) {
            int index = 0;
            for (OffProductInst item : productInsts) {
                // Guava's Objects.equal compares the ids null-safely, so a null id matches only
                // another null id.
                if (Objects.equal(item.id, productInst.id)) {
                    currentIndex = index;
                    break;
                }
                index++;
            }
            if (currentIndex < 0) {
                currentIndex = 0;
            }
        }
        else {
            currentIndex = 0;
        }
        mProgressBar.setVisibility(View.GONE);
        pageAdapter = new BottleLevelPageAdapter(this, offSection, data.first, data.second,
                offTypes, getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setCurrentItem(currentIndex);
    }

    /**
     * Request 440 returns a bottle id string and a count. A missing count reads as -1 and is
     * ignored, as is an empty id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 440: {
                    if (pageAdapter != null && bottles != null && data != null) {
                        final String idString = data.getStringExtra("BOTTLE_ID_NAME");
                        final int count = data.getIntExtra("BOTTLE_COUNT_NAME", -1);
                        if (!TextUtils.isEmpty(idString) && count >= 0) {
                            // The id string is parsed into a UUID so the adapter can find the page
                            // whose count should change.
                            pageAdapter.updateCount(UuidUtil.parseUuidString(idString), count);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Logs a level-change metric when the current page's liquid height differs from the fill level
     * it was loaded with. It then sends the adapter's edited instances to the conductor, skipping
     * that call when the list is null or empty.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (pageAdapter != null) {
            if (productInsts != null && currentIndex >= 0 && currentIndex < productInsts.size()) {
                final MutableBottle mutableBottle = pageAdapter.getMutableBottle(currentIndex);
                OffProductInst originalPI = productInsts.get(currentIndex);
                if (originalPI.fillLevel != mutableBottle.getLiquid_height()) {
                    LevelProductMetrics.LevelChanged(originalPI.uri);
                }
            }
        }
        if (pageAdapter != null) {
            AndroidUtils.toast(this, getString(R.string.save_bottles));
            List<OffProductInst> updatedList = pageAdapter.updatedList();
            if (updatedList != null && !updatedList.isEmpty()) {
                conductor.update(offSection, updatedList);
            }
        }
        AndroidAnimUtils.ActivityTransitionUp(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the home button and Save go through onBackPressed, so saving is done in one place;
        // Save also logs DonePressed first.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                LevelProductMetrics.DonePressed();
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Slot numbers 0–4 must match the reads in onCreate's restore branch.
        IntentUtils.addSerializableToBundle(outState, offSection, 0);
        IntentUtils.addSerializableToBundle(outState, (Serializable) offTypes, 1);
        IntentUtils.addSerializableToBundle(outState, (Serializable) bottles, 2);
        IntentUtils.addSerializableToBundle(outState, (Serializable) productInsts, 3);
        outState.putInt(IntentUtils.INT_IN + 4, currentIndex);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The exit metric is logged on every stop.
        LevelProductMetrics.Exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load is unsubscribed so a late result is never delivered.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }

}
