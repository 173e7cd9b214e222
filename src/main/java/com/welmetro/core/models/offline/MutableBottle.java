/*
 * Wraps an OffProductInst with a quantity and fill level that can change after construction,
 * guarding reads and writes with the object's lock; getBottles converts a whole list.
 */
package com.welmetro.core.models.offline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MutableBottle extends OffProductInst {

    private volatile float liquid_height;
    /**
     * Shadows the inherited final quantity, so code holding this object as an OffProductInst still
     * sees the value copied at construction.
     */
    private volatile int quantity;

    public MutableBottle(OffProductInst bottle) {
        super(bottle);
        liquid_height = bottle.fillLevel;
        quantity = bottle.quantity;
    }

    public static List<MutableBottle> getBottles(List<OffProductInst> netBottles) {
        // Null and empty input both give an empty list that cannot be added to.
        if(netBottles == null || netBottles.size() == 0) return Collections.emptyList();
        List<MutableBottle> mutable = new ArrayList<>(netBottles.size());
        for(OffProductInst b: netBottles)
            mutable.add(new MutableBottle(b));
        return mutable;
    }

    public synchronized int decrementQuauntity() {
        // Stops at zero, so calling on an empty bottle keeps returning 0.
        if (quantity > 0) {
            --quantity;
        }
        return quantity;
    }

    public synchronized float getLiquid_height() {
        return liquid_height;
    }

    public synchronized int getQuantity() {
        return quantity;
    }

    public synchronized int incrementQuantity() {
        return ++quantity;
    }

    public synchronized void setLiquid_height(float liquid_height) {
        this.liquid_height = liquid_height;
    }

    public synchronized void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
