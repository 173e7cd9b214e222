package unnamed;

import com.android.partender.PartenderApplication;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Hands the device's instance token to Mixpanel as the signed-in person's push id.
 */
public enum InstanceIdSuccessListener implements OnSuccessListener<InstanceIdResult> {
    INSTANCE;

    @Override
    public void onSuccess(InstanceIdResult result) {
        PartenderApplication.getMixPanel().getPeople().setPushRegistrationId(result.getToken());
    }
}
