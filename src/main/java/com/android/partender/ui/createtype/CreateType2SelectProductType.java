/*
 * Second step of the create-type flow: the user drills down a tree of product types and picks one.
 * onCreate loads the top-level types off the main thread and shows them as the first adapter on a
 * stack. goInto pushes an adapter for a type's children, and back pops one level at a time until
 * only the root is left, then leaves the step. create stores the chosen type in TypeHolder and
 * opens the container-type step; a RESULT_OK from there finishes this step too.
 */
package com.android.partender.ui.createtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.android.partender.R;
import com.android.partender.metrics.virtual_venue.CreateProductMetrics;
import com.android.partender.ui.createtype.base.BaseCreateTypeActivity;
import com.android.partender.ui.createtype.base.TypeHolder;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.android.partender.utils.AndroidAnimUtils;
import com.android.partender.utils.AndroidUtils;
import com.android.partender.utils.UiThreadStack;
import com.welmetro.core.models.net.ProductType;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CreateType2SelectProductType extends BaseCreateTypeActivity {

    @BindView(R.id.productTypeIconTitle)
    public NetworkDiskImageView mTitleImage;
    @BindView(R.id.containerTypeTitle)
    public TextView mTitleName;
    @BindView(R.id.list)
    public ListView mListView;

    /**
     * Holds one adapter per level visited, with the root at the bottom; productTypeAdapter is set
     * to the top whenever loading, goInto or back changes the stack.
     */
    public UiThreadStack<ProductTypeAdapter> adapterStack = new UiThreadStack<ProductTypeAdapter>();
    public ProductTypeAdapter productTypeAdapter;
    private Subscription mLoadSubscription;

    public void create(ProductType mManuallySelectedType) {
        TypeHolder.sTypeHolder.productType = mManuallySelectedType;
        final Intent intent = new Intent(this, CreateType3ContainerType.class);
        // Request code 211 is never checked; onActivityResult looks only at resultCode.
        startActivityForResult(intent, 211);
        AndroidAnimUtils.ActivityTransitionRight(this);
    }

    public final void updateTitle() {

        // If there is no adapter yet, or the current level has no parent type, the title asks for
        // the product type of the name being created and the image is hidden.
        if (productTypeAdapter == null
                || productTypeAdapter.mParentType == null) {
            mTitleImage.setImageUrl(null);
            mTitleImage.setVisibility(View.GONE);
            mTitleName.setText(getString(R.string.what_product_type, TypeHolder.sTypeHolder.name));
        } else {
            if (productTypeAdapter.mParentType.image_url != null) {
                mTitleImage.setImageUrl(productTypeAdapter.mParentType.image_url);
                mTitleImage.setVisibility(View.VISIBLE);
            } else {
                mTitleImage.setImageUrl(null);
                mTitleImage.setVisibility(View.GONE);
            }

            mTitleName.setText(getString(R.string.what_product_type_subtypes, productTypeAdapter.mParentType.name));
        }
    }

    public void goInto(ProductType type) {
        // Pushes a level built from the type's children. For example, from a root of [A, B],
        // tapping A leaves two adapters on the stack, and back returns to the root.
        productTypeAdapter = new ProductTypeAdapter(type, this, type.children);
        adapterStack.add(productTypeAdapter);
        mListView.setAdapter(productTypeAdapter);
        updateTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With only the root level on the stack, or nothing loaded yet, back leaves the step;
        // otherwise it drops the top level and shows the one beneath it again.
        if (adapterStack.isEmpty() || adapterStack.size() == 1) {
            super.onBackPressed();
        } else {
            // go back one subtype.
            adapterStack.pop();
            productTypeAdapter = adapterStack.peek();

            mListView.setAdapter(productTypeAdapter);
            updateTitle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParContentView(R.layout.create_type_select_product_type);
        // Called before the load starts, so the title is in its no-adapter state while the types
        // are fetched.
        updateTitle();
        // getAll runs on an io thread; the adapter and the stack are changed only on the main
        // thread, where the result is observed.
        mLoadSubscription = Observable.from(mProductTypeSimpleManager.getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ProductType.ProductTypes>() {
                    @Override
                    public void call(ProductType.ProductTypes productTypes) {
                        AndroidUtils.isOnMainThread();
                        // A null result leaves the list empty and the stack untouched, so back
                        // simply leaves the step.
                        if (productTypes != null) {
                            productTypeAdapter =
                                    new ProductTypeAdapter(null, CreateType2SelectProductType.this,
                                            productTypes.productTypes);

                            adapterStack.add(productTypeAdapter);

                            mListView.setAdapter(productTypeAdapter);
                        }
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.product_type_title);
        CreateProductMetrics.EnterPage2();
    }

    @Override
    public void onStop() {
        super.onStop();
        CreateProductMetrics.ExitPage2();
    }

    @Override
    public void onDestroy() {
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
