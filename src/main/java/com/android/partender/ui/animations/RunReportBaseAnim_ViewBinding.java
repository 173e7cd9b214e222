/*
 * Binds and releases the views that RunReportBaseAnim declares with @BindView. The constructor
 * looks up each id in the source view and writes the match into the target's public field. unbind
 * clears every one of those fields and the stored target, so a binding can be released only once.
 * Fields typed as plain View are fetched without a type check, while the rest are checked against
 * their declared widget class.
 */
package com.android.partender.ui.animations;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.partender.R;

public class RunReportBaseAnim_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  public RunReportBaseAnim target;

  /**
   * Every lookup is required: if source lacks an id, or the view found is not of the requested
   * class, ButterKnife throws IllegalStateException naming the field from its quoted description,
   * and every field after that one stays unassigned.
   */
  @UiThread
  public RunReportBaseAnim_ViewBinding(RunReportBaseAnim target, View source) {
    this.target = target;

    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mBigImage1 = Utils.findRequiredViewAsType(source, R.id.bigImage1, "field 'mBigImage1'", ImageView.class);
    target.mBigImage2 = Utils.findRequiredViewAsType(source, R.id.bigImage2, "field 'mBigImage2'", ImageView.class);
    target.mCircleCheck = Utils.findRequiredViewAsType(source, R.id.circle_check, "field 'mCircleCheck'", ImageView.class);
    target.mErrorOverEnvelope = Utils.findRequiredViewAsType(source, R.id.titleErrorMessage, "field 'mErrorOverEnvelope'", TextView.class);
    target.mPreCheckOneContainer = Utils.findRequiredViewAsType(source, R.id.preCheckOneContainer, "field 'mPreCheckOneContainer'", RelativeLayout.class);
    // This field, like the others declared as plain View, is fetched without a cast, so a view of
    // any type with this id is accepted.
    target.mPreCheckOne = Utils.findRequiredView(source, R.id.preCheckOne, "field 'mPreCheckOne'");
    target.mPreCheckOneTextView = Utils.findRequiredViewAsType(source, R.id.preCheckOneTextView, "field 'mPreCheckOneTextView'", TextView.class);
    target.mPreCheckTwoContainer = Utils.findRequiredViewAsType(source, R.id.preCheckTwoContainer, "field 'mPreCheckTwoContainer'", RelativeLayout.class);
    target.mPreCheckTwo = Utils.findRequiredView(source, R.id.preCheckTwo, "field 'mPreCheckTwo'");
    target.mPreCheckTwoTextView = Utils.findRequiredViewAsType(source, R.id.preCheckTwoTextView, "field 'mPreCheckTwoTextView'", TextView.class);
    target.mCheckOneContainer = Utils.findRequiredViewAsType(source, R.id.checkOneContainer, "field 'mCheckOneContainer'", RelativeLayout.class);
    target.mCheckOneImage = Utils.findRequiredView(source, R.id.checkOne, "field 'mCheckOneImage'");
    target.mCheckOneTextView = Utils.findRequiredViewAsType(source, R.id.checkOneTextView, "field 'mCheckOneTextView'", TextView.class);
    target.mCheckTwoContainer = Utils.findRequiredViewAsType(source, R.id.checkTwoContainer, "field 'mCheckTwoContainer'", RelativeLayout.class);
    target.mCheckTwoImage = Utils.findRequiredView(source, R.id.checkTwo, "field 'mCheckTwoImage'");
    target.mCheckTwoTextView = Utils.findRequiredViewAsType(source, R.id.checkTwoTextView, "field 'mCheckTwoTextView'", TextView.class);
    target.mCheckThreeContainer = Utils.findRequiredViewAsType(source, R.id.checkThreeContainer, "field 'mCheckThreeContainer'", RelativeLayout.class);
    target.mCheckThree = Utils.findRequiredViewAsType(source, R.id.checkThree, "field 'mCheckThree'", ImageView.class);
    target.mErrorThree = Utils.findRequiredViewAsType(source, R.id.errorThree, "field 'mErrorThree'", ImageView.class);
    target.mCheckThreeTextView = Utils.findRequiredViewAsType(source, R.id.checkThreeTextView, "field 'mCheckThreeTextView'", TextView.class);
    target.mCancelRetryContainer = Utils.findRequiredView(source, R.id.cancelRetryContainer, "field 'mCancelRetryContainer'");
    target.mCancelContactContainer = Utils.findRequiredView(source, R.id.cancelContactSupportContainer, "field 'mCancelContactContainer'");
    target.mCancelRunContainer = Utils.findRequiredView(source, R.id.cancelRunReportContainer, "field 'mCancelRunContainer'");
    // mCenterStrip is the view that RunReportBaseAnim posts its delayed queue-check callback
    // through, so a missing centerStrip id would break that step as well as binding.
    target.mCenterStrip = Utils.findRequiredView(source, R.id.centerStrip, "field 'mCenterStrip'");
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mCancelButton'", TextView.class);
    target.mRunReportButton = Utils.findRequiredViewAsType(source, R.id.run_report_button, "field 'mRunReportButton'", TextView.class);
    target.mFinishedText = Utils.findRequiredViewAsType(source, R.id.finishedText, "field 'mFinishedText'", TextView.class);
    target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'mProgressSpinner'", ImageView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunReportBaseAnim target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the target's references to the view tree. After this,
    // subclass code that reads a bound view gets null, so unbind must come after the last hook
    // that touches views.
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mBigImage1 = null;
    target.mBigImage2 = null;
    target.mCircleCheck = null;
    target.mErrorOverEnvelope = null;
    target.mPreCheckOneContainer = null;
    target.mPreCheckOne = null;
    target.mPreCheckOneTextView = null;
    target.mPreCheckTwoContainer = null;
    target.mPreCheckTwo = null;
    target.mPreCheckTwoTextView = null;
    target.mCheckOneContainer = null;
    target.mCheckOneImage = null;
    target.mCheckOneTextView = null;
    target.mCheckTwoContainer = null;
    target.mCheckTwoImage = null;
    target.mCheckTwoTextView = null;
    target.mCheckThreeContainer = null;
    target.mCheckThree = null;
    target.mErrorThree = null;
    target.mCheckThreeTextView = null;
    target.mCancelRetryContainer = null;
    target.mCancelContactContainer = null;
    target.mCancelRunContainer = null;
    target.mCenterStrip = null;
    target.mCancelButton = null;
    target.mRunReportButton = null;
    target.mFinishedText = null;
    target.mProgressSpinner = null;
    target.mCloseButton = null;
  }
}
