/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.cef.entity.entity.IEntityData;

/** Maps the data of an entity onto the data of its view and back. */
public abstract class AbstractDataConvertor {
    protected abstract boolean checkChildCode(String childCode);

    public abstract AbstractDataConvertor getChildDataConvertor(String childCode);

    protected abstract void mappingEntityDataProperties(IEntityData beData, IEntityData vmData);

    protected abstract void mappingEntityDataPropertiesFromVo(IEntityData beData, IEntityData vmData);

    /** Fills the view data from the entity data. */
    public void convertFromBE(IEntityData beData, IEntityData vmData) {
        mappingEntityDataProperties(beData, vmData);
    }

    /** Fills the entity data from the view data. */
    public void convertFromVM(IEntityData vmData, IEntityData beData) {
        mappingEntityDataPropertiesFromVo(beData, vmData);
    }
}
