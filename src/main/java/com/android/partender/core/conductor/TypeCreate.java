/*
 * Carries one OffType through a three-part create. applyLocally records it with the local type
 * provider. doNetRequest registers the type's UUID in the id cross reference, POSTs the type as
 * JSON (with its image as Base64 when the file can be read), and maps the reply to a new OffType.
 * applyNetRequest clears the old thumbnail and writes that result back through the local provider.
 * The UUID parsed from type.uri ties the local record to the server's id and resource_uri.
 */
package com.android.partender.core.conductor;

import android.util.Base64;

import com.android.partender.PartenderApplication;
import com.android.partender.managers.ParLruCache;
import com.google.gson.Gson;
import com.welmetro.core.log.Log;
import com.welmetro.core.models.net.NetTypes;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.network.NetworkLayer;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.core.provider.LocalProvider;
import com.welmetro.help.UuidUtil;
import com.welmetro.impl.conductor.contracts.Conductor3Step;
import com.welmetro.net.NetConnectionListener;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeCreate extends Conductor3Step<OffType, OffEstab, OffType> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    @Inject
    public Log log;
    @Inject
    public ParIdCrossRef crossRef;
    @Inject
    public NetworkLayer networkLayer;
    @Inject
    public LocalProvider<OffType, OffEstab> typeProvider;
    @Inject
    public LocalProvider<OffProductInst, OffSection> productInstProvider;
    @Inject
    public Gson gson;
    @Inject
    public Authorizer authorizer;
    @Inject
    public NetConnectionListener connectionListener;
    @Inject
    @Named("POST_NEW_TYPE")
    public String postNewType;

    /**
     * Taken from the ParLruCache singleton when the object is built rather than injected;
     * applyNetRequest removes the thumbnail entry from it.
     */
    public ParLruCache lruCache = ParLruCache.getInstance();

    /**
     * Parsed from the type's uri in the constructor and used as the cross-reference key, both when
     * registering the type and when recording the server's id and resource_uri.
     */
    public UUID typeUuid;

    public TypeCreate(OffType type) {
        String imgPath = type.image;
        typeUuid = UuidUtil.parseUuidString(type.uri);
        // Fills this object's @Inject fields; none of them is set before this call, so the
        // constructor cannot use them earlier.
        PartenderApplication.inject(this);
    }

    @Override
    public OffType applyLocally() {
        // Hands the focus type to the local type provider and returns whatever it produces as the
        // locally applied result.
        return typeProvider.startLocalCreate(mFocus);
    }

    @Override
    public OffType doNetRequest() {
        connectionListener.blockForConnection();
        // A failure while registering typeUuid in the cross reference is caught, so the POST still
        // runs and the later update call still records the server ids against typeUuid.
        try {
            crossRef.create(typeUuid);
        } catch (Exception e) {
            String.format("Item already created %s", UuidUtil.printUuid(mFocus.id));
        }

        // The body comes from makeBodyJsonObject. Gson parses the reply string into NetTypes.Type,
        // whose id and resource_uri are stored against typeUuid before a new OffType is built from
        // the UUID and the reply.
        String jsonResponse = networkLayer.create(true, postNewType, makeBodyJsonObject().toString(), false);
        NetTypes.Type typeNet = gson.fromJson(jsonResponse, NetTypes.Type.class);

        crossRef.update(typeUuid, typeNet.id, typeNet.resource_uri);

        OffType retItem = new OffType(typeUuid, typeNet);

        return retItem;
    }

    /**
     * Copies the whole file at mFocus.image into a new array by mapping it read-only and reading
     * size bytes; a 2048-byte file gives a 2048-byte array. On an IOException the trace is printed
     * and null is returned, and the stream and channel are closed in the finally block either way.
     */
    public final byte[] readImageBytes() {
        File imgFile = new File(mFocus.image);
        FileInputStream fileInputStream = null;
        MappedByteBuffer buffer = null;
        FileChannel channel = null;
        try {
            fileInputStream = new FileInputStream(imgFile);
            channel = fileInputStream.getChannel();
            int size = (int) channel.size();
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);

            byte[] byteData = new byte[size];
            buffer.get(byteData);
            return byteData;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
                if(null != channel) {
                    channel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds the POST body from the focus. measurable is sent as the string "1" or "0", and
     * capacity_mL, max_height and min_height are sent as their String.valueOf text rather than as
     * JSON numbers. A JSONException is rethrown as a RuntimeException.
     */
    private JSONObject makeBodyJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", mFocus.name);
            json.put("measurable", (mFocus.measurable ? "1" : "0"));
            json.put("product_type", mFocus.product_type);
            json.put("container_type", mFocus.container_type);
            json.put("capacity_mL", String.valueOf(mFocus.capacity_mL));
            json.put("max_height", String.valueOf(mFocus.max_height));
            json.put("min_height", String.valueOf(mFocus.min_height));

            // If the image cannot be read, imgBytes is null and no image is sent.
            byte[] imgBytes = readImageBytes();
            if (imgBytes != null) {
                // Base64.DEFAULT inserts line breaks into long output, so the image field holds
                // multi-line Base64 text.
                String imgString = Base64.encodeToString(imgBytes, Base64.DEFAULT);
                json.put("image", imgString);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }

    @Override
    public OffType applyNetRequest(OffType result) {
        new File(mFocus.thumbnail_url).delete();
        lruCache.remove(mFocus.thumbnail_url);
        typeProvider.completedTransform(result);
        result = typeProvider.update(result);

        return result;
    }

    @Override
    public void revertChangesOnError() {
        // Nothing is rolled back on error.
    }

    @Override
    public String toString() {
        return "TYPE_CREATE";
    }

}
