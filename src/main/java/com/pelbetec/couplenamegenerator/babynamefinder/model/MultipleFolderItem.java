/*
 * Wraps any payload with a row-type code, so a multi-type adapter from the com.chad adapter
 * library can choose a layout per row through getItemType; VIEW and ADS are the two codes defined
 * here.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleFolderItem implements MultiItemEntity {

    private int itemType;
    public Object object;
    public static final int VIEW = 1;
    public static final int ADS = 2;

    public MultipleFolderItem(int itemType, Object object) {
        this.itemType = itemType;
        this.object = object;
    }

    /**
     * Leaves object null, so code that reads object from such an item must handle null.
     */
    public MultipleFolderItem(int itemType) {
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

}
