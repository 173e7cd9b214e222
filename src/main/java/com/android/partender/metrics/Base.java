/*
 * Manages the Mixpanel identity and the properties sent with every event. initialize gets the
 * instance and registers the platform and version super properties. checkNoUser and checkUserSetup
 * compare the event distinct id with the People distinct id and fall through to doLogout or
 * doLogin when they disagree. doLogin, doAlias and doLogout switch identity, register the super
 * properties again and flush. Every method except initialize and addSuperProperties fetches the
 * shared instance from PartenderApplication.getMixPanel().
 */
package com.android.partender.metrics;

import android.text.TextUtils;

import com.android.partender.PartenderApplication;
import com.android.partender.utils.Utils;
import com.google.common.base.Objects;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InstanceIdSuccessListener;

public class Base {

    /**
     * If a put throws, the stack trace is printed and whatever was added before the failure is
     * still registered.
     */
    public static void addSuperProperties(final MixpanelAPI mixpanel) {

        JSONObject props = new JSONObject();
        try {
            props.put("par-platform", "android");
            props.put("par-version", 62);

        } catch (JSONException e) {

            e.printStackTrace();

        }

        // Register them as super properties so that they
        // will be sent with every call
        mixpanel.registerSuperProperties(props);
    }

    public static MixpanelAPI initialize(final PartenderApplication welmetroApplication) {

        // The instance is keyed on the application context, not on the passed application object.
        MixpanelAPI mMixpanel = MixpanelAPI.getInstance(PartenderApplication.getAppContext(), "YOUR_MIXPANEL_PROJECT_TOKEN");

        addSuperProperties(mMixpanel);

        return mMixpanel;
    }

    public static void checkNoUser() {

        // Reset to a fresh anonymous id unless both ids are the same UUID
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();

        String mixPanelUser = mixpanel.getDistinctId();
        String mixPeopleUser = mixpanel.getPeople().getDistinctId();

        // The current identity is kept only when the event id is a UUID and the People id is the
        // same string. For example, if the People id is a different or null value, doLogout
        // replaces both ids with a new random UUID.
        if(Utils.isStringUuid(mixPanelUser) && Objects.equal(mixPanelUser,mixPeopleUser)){

            return;
        }

        doLogout();
    }

    public static void checkUserSetup(String username) {

        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();

        String mixPanelUser = mixpanel.getDistinctId();
        String mixPeopleUser = mixpanel.getPeople().getDistinctId();
        // Both ids must be non-empty and equal to skip login. An empty People id or a mismatch
        // calls doLogin with the given username.
        if(!TextUtils.isEmpty(mixPanelUser)
                && !TextUtils.isEmpty(mixPeopleUser)
                && Objects.equal(mixPeopleUser,mixPanelUser)){

            return;
        }

        doLogin(username);
    }

    public static void doAlias(String username, String firstName, String lastName) {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();

        // The alias is made before identify, so the current, possibly anonymous, distinct id is
        // linked to the username while it is still the active id.
        mixpanel.alias(username, mixpanel.getDistinctId());

        // Identify the user logged in
        mixpanel.identify(username);

        mixpanel.getPeople().set("$email", username);
        mixpanel.getPeople().set("$first_name", firstName);
        mixpanel.getPeople().set("$last_name", lastName);
        addSuperProperties(mixpanel);
        mixpanel.flush();
    }

    public static void doLogin(final String username) {
        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();

        // Identify the user logged in
        mixpanel.identify(username);
        mixpanel.getPeople().identify(username);
        mixpanel.getPeople().set("$email", username);

        // Attaches a listener to the Firebase instance-id task; it runs when the task succeeds,
        // after this method has returned.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(InstanceIdSuccessListener.INSTANCE);

        addSuperProperties(mixpanel);
        mixpanel.flush();
    }

    public static void doLogout() {

        MixpanelAPI mixpanel = PartenderApplication.getMixPanel();
        // Pending events are flushed under the old identity before a random UUID becomes the new
        // anonymous id for both events and People.
        mixpanel.flush();

        String uuid = UUID.randomUUID().toString();
        mixpanel.identify(uuid);
        mixpanel.getPeople().identify(uuid);
        addSuperProperties(mixpanel);
        mixpanel.flush();
    }

}
