/*
 * Backs a list of product types in which the parent type, when one is given, is added as the last
 * row. getView reuses a ProductRow holder kept in each row view's tag. The holder both draws a
 * type and sends clicks back to the owning CreateType2SelectProductType screen: types with
 * children call goInto, and leaf types and the parent row call create. The same hasChildren test
 * decides whether a row shows a checkbox or a move arrow, so what a row shows matches what a click
 * on it does.
 */
package com.android.partender.ui.createtype;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.welmetro.core.models.net.ProductType;

/**
 * Functional and UI interaction on a product list
 */
public class ProductTypeAdapter extends BaseAdapter {

    /**
     * When non-null, shown as an extra last row that always counts as a leaf, so picking it
     * creates the parent type itself instead of going into it.
     */
    public final ProductType mParentType;

    public final CreateType2SelectProductType mActivity;

    public final ProductType[] mProductTypes;

    public final LayoutInflater layoutInflater = (LayoutInflater) PartenderApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public ProductTypeAdapter(final ProductType parentType, final CreateType2SelectProductType activity, final ProductType[] productTypes) {
        this.mParentType = parentType;
        this.mActivity = activity;
        this.mProductTypes = productTypes;
    }


    @Override
    public int getCount() {
        // Adds one row for the parent; for example, three child types plus a parent give four
        // rows.
        return mParentType == null ? mProductTypes.length : mProductTypes.length + 1;
    }

    @Override
    public Object getItem(int i) {
        // Positions past the array map to the parent row; with three types, position 3 returns
        // mParentType.
        return i < mProductTypes.length ? mProductTypes[i] : mParentType;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are stable only while the array is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductRow productRow;
        // A new view gets a ProductRow stored in its tag, and a recycled view reuses that holder,
        // so the child views are looked up once per view.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_product_type, viewGroup, false);
            productRow = new ProductRow((RelativeLayout) view);
            view.setTag(productRow);
        } else {
            productRow = (ProductRow) view.getTag();
        }

        productRow.setProductType((ProductType) getItem(i));

        return view;
    }



    public class ProductRow {
        public final NetworkDiskImageView iconView;

        public final TextView nameView;

        public final CheckBox selectCheckBox;

        public final ImageView moveIcon;

        /**
         * Read by the click listener when the click happens, so a recycled row acts on whatever
         * type it was last bound to.
         */
        public ProductType productType;

        public ProductRow(final RelativeLayout layout) {
            this.iconView = layout.findViewById(R.id.productTypeIcon);
            this.nameView = layout.findViewById(R.id.productTypeName);
            this.selectCheckBox = layout.findViewById(R.id.productTypeSelect);
            this.moveIcon = layout.findViewById(R.id.productTypeMove);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The reference comparison with mParentType keeps the parent row a leaf even
                    // though it has children; null or empty children also count as a leaf.
                    final boolean hasChildren = getOuter().mParentType != productType && productType.children != null && productType.children.length != 0;
                    if (hasChildren) {
                        getOuter().mActivity.goInto(productType);
                    } else {
                        getOuter().mActivity.create(productType);
                    }
                }
            });
        }

        public void setProductType(final ProductType productType) {
            this.productType = productType;

            // A null type blanks the row and hides both the checkbox and the arrow.
            if(this.productType == null) {
                this.nameView.setText("");
                this.iconView.setImageUrl(null);
                this.selectCheckBox.setVisibility(View.GONE);
                this.moveIcon.setVisibility(View.GONE);

            } else {
                this.nameView.setText(productType.name);
                // A null or empty URL passes null so a recycled row does not keep the previous
                // icon.
                if(TextUtils.isEmpty(productType.image_url)) {
                    this.iconView.setImageUrl(null);
                } else {
                    this.iconView.setImageUrl(productType.image_url);
                }
                // Has to stay the same as the click listener's test, so that an arrow always means
                // goInto and a checkbox always means create.
                final boolean hasChildren = getOuter().mParentType != productType && productType.children != null && productType.children.length != 0;
                //Should we show a checkbox or a move arrow icon?
                if (hasChildren) {
                    this.selectCheckBox.setVisibility(View.GONE);
                    this.moveIcon.setVisibility(View.VISIBLE);
                } else {
                    this.selectCheckBox.setVisibility(View.VISIBLE);
                    this.moveIcon.setVisibility(View.GONE);
                }

            }

        }

        private ProductTypeAdapter getOuter() {
            return ProductTypeAdapter.this;
        }
    }

}
