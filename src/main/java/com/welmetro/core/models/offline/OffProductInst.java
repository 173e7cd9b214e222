/*
 * Local record of a product instance placed in a section: ParObject holds the ids, uri, parent,
 * order and sync flags, and this adds the section key, a quantity, a fill level and a type uri.
 * Its own fields are final; a changed count or level is recorded by building a new object through
 * the copy constructor that takes them, while MutableBottle wraps one when values must change in
 * place. Constructors that have no count or level store -1 in both.
 */
package com.welmetro.core.models.offline;

import com.welmetro.core.models.net.NetBottle;

import java.io.Serializable;
import java.util.UUID;

public class OffProductInst extends ParObject implements Serializable {

    private static final long serialVersionUID = -4516170525622972374L;
    /**
     * Local id of the containing section; not part of equals or toString.
     */
    public final UUID sectionForeignKey;
    public final int quantity;
    public final float fillLevel;
    public final String typeUri;

    public OffProductInst() {
        sectionForeignKey = null;
        quantity = -1;
        fillLevel = -1;
        typeUri = null;
    }

    @Override
    public boolean equals(final Object o) {
        // The inherited comparison must pass first; then quantity, typeUri and fillLevel must
        // match, with a null typeUri equal only to null. fillLevel uses ==, so 0.0f and -0.0f
        // match but NaN never matches itself.
        boolean superEquals = super.equals(o);
        if (!superEquals) {
            return false;
        }
        if (!(o instanceof OffProductInst)) {
            return false;
        }
        OffProductInst that = (OffProductInst) o;
        return quantity == that.quantity &&
                (typeUri == null ? that.typeUri == null : typeUri.equals(that.typeUri)) &&
                fillLevel == that.fillLevel;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("OffProductInst{");
        sb.append("quantity=").append(quantity);
        sb.append(", fillLevel=").append(fillLevel);
        sb.append(", typeUri='").append(typeUri).append('\'');
        sb.append(", super=").append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public OffProductInst(UUID id, int order) {
        super(id, order, false);
        this.sectionForeignKey = null;
        this.quantity = -1;
        this.fillLevel = -1;
        this.typeUri = null;
    }

    public OffProductInst(UUID id, int quantity, float level) {
        super(id);
        this.sectionForeignKey = null;
        this.quantity = quantity;
        this.fillLevel = level;
        this.typeUri = null;
    }

    public OffProductInst(ParObject parObject, UUID sectionDbId, int quantity, float fillLevel, String typeUri) {
        super(parObject);
        this.sectionForeignKey = sectionDbId;
        this.quantity = quantity;
        this.fillLevel = fillLevel;
        this.typeUri = typeUri;
    }

    /**
     * Passes an empty string, not null, as the last-updated value, unlike the server constructor
     * below.
     */
    public OffProductInst(UUID id,
                   String uri,
                   String parId,
                   UUID parentId,
                   int order,
                   boolean isDirty,
                   int isSynced,
                   int quant,
                   float liquid_height,
                   String typeUri,
                   UUID sectionDbId) {
        super(id, uri, parId, parentId, order, isDirty, isSynced, "");
        this.sectionForeignKey = sectionDbId;
        this.quantity = quant;
        this.fillLevel = liquid_height;
        this.typeUri = typeUri;
    }

    /**
     * Copies everything from the source except quantity and fill level, which come from the
     * arguments, e.g. a source with quantity 3 and arguments 2 and 0.4f gives quantity 2 and fill
     * level 0.4.
     */
    public OffProductInst(final OffProductInst from, final int currentQuantity, final float liquidHeight) {
        super(from);
        this.sectionForeignKey = from.sectionForeignKey;
        this.quantity = currentQuantity;
        this.fillLevel = liquidHeight;
        this.typeUri = from.typeUri;
    }

    public OffProductInst(final OffProductInst from, final int order) {
        super(from, order);
        this.sectionForeignKey = from.sectionForeignKey;
        this.quantity = from.quantity;
        this.fillLevel = from.fillLevel;
        this.typeUri = from.typeUri;
    }

    public OffProductInst(final OffProductInst from, final int order, final boolean isDirty) {
        super(from, order, isDirty);
        this.sectionForeignKey = from.sectionForeignKey;
        this.quantity = from.quantity;
        this.fillLevel = from.fillLevel;
        this.typeUri = from.typeUri;
    }

    /**
     * The section's local id serves as both parent id and sectionForeignKey; the record starts not
     * dirty, with sync state -1 and no last-updated value.
     */
    public OffProductInst(UUID id,
                   UUID sectionDbId,
                   NetBottle.Bottle bottle) {
        super(id, bottle.resource_uri,
                bottle.id,
                sectionDbId, bottle.order, false, -1, null);
        this.sectionForeignKey = sectionDbId;
        this.quantity = bottle.quantity;
        this.fillLevel = bottle.liquid_height;
        this.typeUri = bottle.type;
    }

    public OffProductInst(UUID id,
                   UUID sectionForeignKey,
                   String typeUri,
                   int order) {
        super(id, sectionForeignKey, order);
        this.sectionForeignKey = sectionForeignKey;
        this.quantity = -1;
        this.fillLevel = -1;
        this.typeUri = typeUri;
    }

    public OffProductInst(UUID id) {
        super(id);
        this.sectionForeignKey = null;
        this.quantity = -1;
        this.fillLevel = -1;
        this.typeUri = null;
    }

    /**
     * Generates a fresh random id and uses the section key as parent, leaving quantity and fill
     * level at -1.
     */
    public OffProductInst(UUID sectionForeignKey, String type) {
        super(UUID.randomUUID(), sectionForeignKey);
        this.sectionForeignKey = sectionForeignKey;
        this.quantity = -1;
        this.fillLevel = -1;
        this.typeUri = type;
    }

    public OffProductInst(final OffProductInst from) {
        super(from);
        this.sectionForeignKey = from.sectionForeignKey;
        this.quantity = from.quantity;
        this.fillLevel = from.fillLevel;
        this.typeUri = from.typeUri;
    }


    /**
     * An OffProductInst argument binds to the copy constructor above instead, which keeps its
     * extra fields; this one sets them to null or -1.
     */
    public OffProductInst(ParObject parObject) {
        super(parObject);
        this.sectionForeignKey = null;
        this.quantity = -1;
        this.fillLevel = -1;
        this.typeUri = null;
    }
}
