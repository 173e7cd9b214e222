/*
 * Local copy of a product type from the server: names, capacity, container, heights, image urls
 * and codes, on top of ParObject's uri, server id and last-updated time. It is built from a
 * NetTypes.Type, from an existing OffType given a new local id, or from values passed one by one.
 * Each constructor sets parent null, order 0, not dirty and sync state -1, and all of this class's
 * own fields are final after that. equals looks at only a subset of the fields.
 */
package com.welmetro.core.models.offline;

import com.google.common.base.Objects;
import com.welmetro.core.models.net.NetTypes;

import java.io.Serializable;
import java.util.UUID;

public class OffType extends ParObject implements Serializable{
    private static final long serialVersionUID = 7274203766746701530L;

    /**
     * Every field below is copied as given, with no conversion or check, so a null string or zero
     * number from the source stays as it is.
     */
    public final String establishment;
    public final String alcohol_subtype;
    public final String alcohol_type;
    public final String ascii_name;
    public final String bin_number;
    public final int capacity_mL;
    public final String container_type;
    /**
     * Both timestamps are kept as raw strings and are not parsed.
     */
    public final String created_at;
    public final String deleted_at;
    public final String image;
    public final String liquid_color;
    public final float max_height;
    public final boolean measurable;
    public final String medium_picture_url;
    public final float min_height;
    public final String name;
    public final String picture_url;
    public final String product_code;
    public final String product_type;
    public final String small_picture_url;
    public final String thumbnail_url;

    /**
     * The local id is null here; only the constructors taking a UUID set one.
     */
    public OffType(String uri,
                   String netId,
                   String lastModified,
                   String establishment,
                   String alcohol_subtype,
                   String alcohol_type,
                   String ascii_name,
                   String bin_number,
                   int capacity_mL,
                   String container_type,
                   String created_at,
                   String deleted_at,
                   String image,
                   String liquid_color,
                   float max_height,
                   boolean measurable,
                   String medium_picture_url,
                   float min_height,
                   String name,
                   String picture_url,
                   String product_code,
                   String product_type,
                   String small_picture_url,
                   String thumbnail_url) {
        // The arguments fill, in order, the id, uri, server id, parent, order, dirty flag, sync
        // state and last-updated time.
        super(null, uri, netId, null, 0, false, -1, lastModified);
        this.establishment = establishment;
        this.alcohol_subtype = alcohol_subtype;
        this.alcohol_type = alcohol_type;
        this.ascii_name = ascii_name;
        this.bin_number = bin_number;
        this.capacity_mL = capacity_mL;
        this.container_type = container_type;
        this.created_at = created_at;
        this.deleted_at = deleted_at;
        this.image = image;
        this.liquid_color = liquid_color;
        this.max_height = max_height;
        this.measurable = measurable;
        this.medium_picture_url = medium_picture_url;
        this.min_height = min_height;
        this.name = name;
        this.picture_url = picture_url;
        this.product_code = product_code;
        this.product_type = product_type;
        this.small_picture_url = small_picture_url;
        this.thumbnail_url = thumbnail_url;
    }

    @Override
    public boolean equals(final Object o) {
        // Parent fields must match first, then seven fields: ascii_name, capacity_mL,
        // container_type, max_height and the medium, thumbnail and full picture urls. Other fields
        // such as name, deleted_at or min_height do not affect the result, so two types differing
        // only there compare equal.
        boolean superEquals = super.equals(o);
        if (!superEquals) {
            return false;
        }
        if (!(o instanceof OffType)) {
            return false;
        }
        OffType that = (OffType) o;
        // Objects.equal boxes the numbers, so max_height follows Float.equals: NaN matches NaN,
        // while 0.0f and -0.0f differ.
        return Objects.equal(ascii_name, that.ascii_name) &&
                Objects.equal(capacity_mL, that.capacity_mL) &&
                Objects.equal(container_type, that.container_type) &&
                Objects.equal(max_height, that.max_height) &&
                Objects.equal(medium_picture_url, that.medium_picture_url)&&
                Objects.equal(thumbnail_url, that.thumbnail_url) &&
                Objects.equal(picture_url, that.picture_url);
    }

    @Override public String toString() {
        // Starts with the thumbnail url, then appends the parent's text; no other field of this
        // class is printed.
        final StringBuilder sb = new StringBuilder("thumbnail_url:").append(thumbnail_url).append(" ");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Copies every field of t and its uri, server id and last-updated time, but takes dbId as the
     * local id and uses the fixed defaults for parent, order, dirty flag and sync state rather
     * than t's.
     */
    public OffType(UUID dbId, OffType t) {
        super(dbId, t.uri,
                t.parId,
                null,
                0, false, -1, t.lastUpdated);
        this.establishment = t.establishment;
        this.alcohol_subtype = t.alcohol_subtype;
        this.alcohol_type = t.alcohol_type;
        this.ascii_name = t.ascii_name;
        this.bin_number = t.bin_number;
        this.capacity_mL = t.capacity_mL;
        this.container_type = t.container_type;
        this.created_at = t.created_at;
        this.deleted_at = t.deleted_at;
        this.image = t.image;
        this.liquid_color = t.liquid_color;
        this.max_height = t.max_height;
        this.measurable = t.measurable;
        this.medium_picture_url = t.medium_picture_url;
        this.min_height = t.min_height;
        this.name = t.name;
        this.picture_url = t.picture_url;
        this.product_code = t.product_code;
        this.product_type = t.product_type;
        this.small_picture_url = t.small_picture_url;
        this.thumbnail_url = t.thumbnail_url;
    }

    /**
     * The same field mapping as the one-argument form below, but with a local id; resource_uri, id
     * and updated_at fill the inherited uri, server id and last-updated time.
     */
    public OffType(UUID dbId, NetTypes.Type t) {
        super(dbId, t.resource_uri,
                t.id,
                null,
                0, false, -1, t.updated_at);
        this.establishment = t.establishment;
        this.alcohol_subtype = t.alcohol_subtype;
        this.alcohol_type = t.alcohol_type;
        this.ascii_name = t.ascii_name;
        this.bin_number = t.bin_number;
        this.capacity_mL = t.capacity_mL;
        this.container_type = t.container_type;
        this.created_at = t.created_at;
        this.deleted_at = t.deleted_at;
        this.image = t.image;
        this.liquid_color = t.liquid_color;
        this.max_height = t.max_height;
        this.measurable = t.measurable;
        this.medium_picture_url = t.medium_picture_url;
        this.min_height = t.min_height;
        this.name = t.name;
        this.picture_url = t.picture_url;
        this.product_code = t.product_code;
        this.product_type = t.product_type;
        this.small_picture_url = t.small_picture_url;
        this.thumbnail_url = t.thumbnail_url;
    }

    /**
     * Leaves the local id null; otherwise identical to the form above.
     */
    public OffType(NetTypes.Type t){
        super(null,
                t.resource_uri,
                t.id,
                null,0, false, -1, t.updated_at);
        this.establishment = t.establishment;
        this.alcohol_subtype = t.alcohol_subtype;
        this.alcohol_type = t.alcohol_type;
        this.ascii_name = t.ascii_name;
        this.bin_number = t.bin_number;
        this.capacity_mL = t.capacity_mL;
        this.container_type = t.container_type;
        this.created_at = t.created_at;
        this.deleted_at = t.deleted_at;
        this.image = t.image;
        this.liquid_color = t.liquid_color;
        this.max_height = t.max_height;
        this.measurable = t.measurable;
        this.medium_picture_url = t.medium_picture_url;
        this.min_height = t.min_height;
        this.name = t.name;
        this.picture_url = t.picture_url;
        this.product_code = t.product_code;
        this.product_type = t.product_type;
        this.small_picture_url = t.small_picture_url;
        this.thumbnail_url = t.thumbnail_url;
    }

}
