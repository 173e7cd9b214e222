package com.android.partender.ui.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.LevelProductMetrics;
import com.android.partender.ui.dialog.UpdateCountDialog;
import com.android.partender.ui.view.TypeLevelerView;
import com.google.common.base.Objects;
import com.welmetro.core.models.offline.MutableBottle;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One page per bottle, used to set fill level and count. groupViews tracks the live count labels,
 * so counts arriving from the number dialog can be shown on the page that is open.
 */
public class BottleLevelPageAdapter extends PagerAdapter {

    /**
     * Links a bottle to the count label of its page and the page position, so the label can be
     * found again by bottle id.
     */
    public static class GroupOfView {
        public final MutableBottle bottle;
        public final TextView mEditText;
        public final int mPosition;

        public GroupOfView(MutableBottle bottle, int position, TextView edit) {
            this.bottle = bottle;
            mEditText = edit;
            mPosition = position;
        }
    }

    public final LevelBottlesActivity activity;
    public final LayoutInflater inflater;
    public final List<OffProductInst> productInstances;
    public final List<MutableBottle> bottles;
    public final Map<String, OffType> typesByUri;
    public final List<GroupOfView> groupViews = new ArrayList<>();

    public BottleLevelPageAdapter(LevelBottlesActivity activity, OffSection mSection, List<OffProductInst> productInstances, List<MutableBottle> bottles, Map<String, OffType> typesByUri, FragmentManager fm) {
        this.activity = activity;
        this.productInstances = productInstances;
        this.typesByUri = typesByUri;
        this.bottles = bottles;
        inflater = (LayoutInflater) PartenderApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only the entry for this page position is dropped, so updateCount never writes to a label
        // of a destroyed page.
        Iterator<GroupOfView> groupOfViewIterator = groupViews.iterator();
        while (groupOfViewIterator.hasNext()) {
            GroupOfView next = groupOfViewIterator.next();
            if (next.mPosition == position) {
                groupOfViewIterator.remove();
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return bottles.size();
    }

    public MutableBottle getMutableBottle(int position) {
        return bottles.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions, a null bottle or an unknown type all fall back to the app name.
        if (bottles != null && position < bottles.size() && position >= 0) {
            final MutableBottle pi = bottles.get(position);
            if (pi != null) {
                final OffType type = typesByUri.get(pi.typeUri);
                if (type != null) {
                    return type.name;
                }
            }

            return PartenderApplication.getAppContext().getString(R.string.app_name);
        }

        return PartenderApplication.getAppContext().getString(R.string.app_name);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = PartenderApplication.getAppContext();
        // typesByUri may lack the bottle's type. Then type is null, so the name stays blank and a
        // Sentry message is sent below.
        final MutableBottle bottle = bottles.get(position);
        final OffType type = typesByUri.get(bottle.typeUri);
        final View productLevelLayout = inflater.inflate(R.layout.main_layout, container, false);
        final FrameLayout frameView = productLevelLayout.findViewById(R.id.frame);
        TypeLevelerView typeLevelerView = new TypeLevelerView(activity.mSimpleKeyValueStorage, bottle, type, activity.mSwipeHint, productInstances, typesByUri);
        frameView.addView(typeLevelerView);
        final RelativeLayout closeButton = productLevelLayout.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        final ImageButton numPadButton = productLevelLayout.findViewById(R.id.num_pad_button);
        final TextView countLabel = productLevelLayout.findViewById(R.id.bottle_count_label);
        final View.OnClickListener updateCount = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns its result to the activity, which then calls updateCount with
                // this bottle's id.
                UpdateCountDialog.startForResult(activity, bottle.id.toString(), bottle.getQuantity());
            }
        };
        countLabel.setOnClickListener(updateCount);
        numPadButton.setOnClickListener(updateCount);
        countLabel.setText("" + bottle.getQuantity());
        productLevelLayout.findViewById(R.id.plus_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelProductMetrics.PlusPressed(bottle.uri);
                //NOTE: you can't just keep track of a count here because if the bottle gets updated from any other place the count could be wrong
                countLabel.setText("" + bottle.incrementQuantity());
            }
        });
        productLevelLayout.findViewById(R.id.minus_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //NOTE: you can't just keep track of a count here because if the bottle gets updated from any other place the count could be wrong
                LevelProductMetrics.MinusPressed(bottle.uri);
                countLabel.setText("" + bottle.decrementQuauntity());
            }
        });
        TextView bottleName = productLevelLayout.findViewById(R.id.bottle_name);
        if (type != null) {
            bottleName.setText(type.name);
        }
        TextView bottleSize = productLevelLayout.findViewById(R.id.bottle_size);
        if (type != null) {
            bottleSize.setText(context.getString(R.string.ml, type.capacity_mL));
        } else {
            Sentry.captureMessage("BottleLevelPageAdapter - bottle type URI: " + bottle.typeUri + " not found while leveling the bottle: " + bottle.id);
        }
        container.addView(productLevelLayout);

        // Registered after the view is added, so it pairs with the removal in destroyItem for the
        // same position.
        groupViews.add(new GroupOfView(bottle, position, countLabel));
        return productLevelLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the right match here.
        return view == object;
    }

    /**
     * Sets both the label of the page that is open and the bottle model. A null id is ignored; an
     * id with no page still updates the model.
     */
    public void updateCount(final UUID productId, final int count) {
        if (productId == null) {
            return;
        }
        for (GroupOfView groupOfView : groupViews) {
            if (groupOfView.bottle.id.equals(productId)) {
                groupOfView.mEditText.setText("" + count);
                break;
            }
        }

        if (bottles != null) {
            for (MutableBottle mutableBottle : bottles) {
                if (Objects.equal(mutableBottle.id, productId)) {
                    mutableBottle.setQuantity(count);
                    break;
                }
            }
        }
    }

    /**
     * Returns only the instances whose level or count changed, or null if there are no bottles.
     * Deleted bottles are skipped. For example, level 0.5 to 0.5005 is within the 0.001 tolerance
     * and counts as unchanged.
     */
    public List<OffProductInst> updatedList() {
        if (bottles == null) {
            return null;
        }
        final List<OffProductInst> productInsts = new ArrayList<>();
        for (OffProductInst productInstance : productInstances) {
            final UUID id = productInstance.id;
            for (MutableBottle mutableBottle : bottles) {
                if(Objects.equal(mutableBottle.id, id) && !mutableBottle.isMarkedDeleted) {
                    final int quauntity = mutableBottle.getQuantity();
                    final float level = mutableBottle.getLiquid_height();
                    final boolean levelChanged = Math.abs(productInstance.fillLevel - level) > 0.001f;
                    final boolean countChanged = quauntity !=  productInstance.quantity;
                    // -1 marks a value that did not change
                    if (levelChanged && countChanged) {
                        final OffProductInst productInst = new OffProductInst(id, quauntity, level);
                        productInsts.add(productInst);
                    } else if (levelChanged) {
                        final OffProductInst productInst = new OffProductInst(id, -1, level);
                        productInsts.add(productInst);
                    } else if (countChanged) {
                        final OffProductInst productInst = new OffProductInst(id, quauntity, -1.0f);
                        productInsts.add(productInst);
                    }
                }
            }
        }

        return productInsts;
    }
}
