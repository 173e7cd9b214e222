/*
 * Holds the product type being created as one static instance that all create-type screens share.
 * Gson saves it in the key-value store under TYPE_HOLDER_NAME. cache writes the whole object,
 * loadCachedValue replaces sTypeHolder with the stored copy, and clear resets the fields and
 * removes the stored entry. createLocalFileObjects gives the holder new picture files that share
 * one random UUID. sSimpleKeyValueStorage must be set before any of these run, which
 * BaseCreateTypeActivity.onCreate does.
 */
package com.android.partender.ui.createtype.base;

import android.content.Context;

import com.android.partender.PartenderApplication;
import com.android.partender.utils.FileUtils;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.models.net.ContainerTypes;
import com.welmetro.core.models.net.ProductType;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;

import java.io.File;
import java.util.UUID;

import unnamed.FileNameHelper;

public class TypeHolder  {

    /**
     * loadCachedValue may replace this instance, so read the static each time instead of keeping a
     * reference to it.
     */
    public static TypeHolder sTypeHolder = new TypeHolder();

    /**
     * Must be assigned before cache, clear or loadCachedValue, which all use it.
     */
    public static SimpleKeyValueStorage sSimpleKeyValueStorage;

    public static final String TYPE_HOLDER_NAME = "TYPE_HOLDER_NAME";

    public volatile String  name;

    public volatile boolean measurable;

    public volatile UnitMeasurement unitMeasurement;

    /**
     * clear sets it to -1, the value used when no capacity is set.
     */
    public volatile int capcityMl;

    public volatile float minFill;

    public volatile float maxFill;

    public volatile File originalPicture;

    public volatile File croppedPicture;

    public volatile File cameraPicture;

    public volatile ProductType productType;

    public volatile ContainerTypes.ContainerType containerType;

    public OffProductInst belowBottle;

    public OffSection section;

    public static void cache() {
        String json = PartenderApplication.getGson().toJson(sTypeHolder, TypeHolder.class);
        sSimpleKeyValueStorage.putString(TYPE_HOLDER_NAME, json);
    }

    /**
     * Deletes any old picture files, then names new ones: the original and cropped files in the
     * app's private files directory and the camera file in the media directory, all sharing one
     * UUID.
     */
    public static void createLocalFileObjects() {

        //Make sure the file are ready
        if(sTypeHolder.originalPicture != null) {
            sTypeHolder.originalPicture.delete();
        }
        if(sTypeHolder.croppedPicture != null) {
            sTypeHolder.croppedPicture.delete();
        }

        String uuid = UUID.randomUUID().toString();
        Context ctx = PartenderApplication.getAppContext();

        sTypeHolder.originalPicture = ctx.getFileStreamPath(uuid + "_orginal.png");

        sTypeHolder.croppedPicture = ctx.getFileStreamPath(uuid + ".png");

        File mediaDir = FileUtils.getMediaDir(ctx);
        sTypeHolder.cameraPicture = new File(mediaDir, FileNameHelper.concat(uuid, "cam.png"));

        // Makes sure the new paths start out empty.
        sTypeHolder.originalPicture.delete();
        sTypeHolder.croppedPicture.delete();
    }

    public void clear() {
        name = null;
        measurable = false;
        capcityMl = -1;
        productType = null;
        maxFill = 0;
        minFill = 0;
        section = null;

        if(originalPicture != null && originalPicture.exists()) {
            originalPicture.delete();
        }
        originalPicture = null;
        cameraPicture = null;
        croppedPicture = null;
        sSimpleKeyValueStorage.remove(TYPE_HOLDER_NAME);

    }

    public static void loadCachedValue() {
        // Restores only while no section is set in memory, so a holder that already has a section
        // is not overwritten; when nothing is stored, Gson returns null and the current holder
        // stays.
        if(sTypeHolder.section == null) {
            String json = sSimpleKeyValueStorage.getString(TYPE_HOLDER_NAME);
            TypeHolder typeHolder = PartenderApplication.getGson().fromJson(json, TypeHolder.class);
            if(typeHolder != null) {
                sTypeHolder = typeHolder;
            }
        }
    }

    /**
     * Volume units a type can use for unitMeasurement.
     */
    public enum UnitMeasurement {
        flOz, mL, liters, Gallons;
    }
}
