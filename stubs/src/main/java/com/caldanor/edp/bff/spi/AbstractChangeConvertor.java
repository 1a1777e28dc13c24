/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;

import java.util.Map;

/** Turns a change of the entity into a change of the view and back, one property at a time. */
public abstract class AbstractChangeConvertor {
    protected AbstractChangeConvertor(IFSManagerContext mgrContext) {
    }

    protected abstract void convertModifyPropFromBE(String beElementCode, Object beValue, ModifyChangeDetail vmChange);

    protected abstract void convertModifyPropFromVM(String vmElementCode, Object vmValue, ModifyChangeDetail beChange);

    protected abstract AbstractChangeConvertor getChildChangeConvertor(String childCode);

    /** A new view change for the same record, made from the entity change. */
    public ModifyChangeDetail convertFromBE(ModifyChangeDetail beChange) {
        ModifyChangeDetail vmChange = new ModifyChangeDetail(beChange.getDataId());
        for (Map.Entry<String, Object> change : beChange.getPropertyChanges().entrySet()) {
            convertModifyPropFromBE(change.getKey(), change.getValue(), vmChange);
        }
        return vmChange;
    }

    /** A new entity change for the same record, made from the view change. */
    public ModifyChangeDetail convertFromVM(ModifyChangeDetail vmChange) {
        ModifyChangeDetail beChange = new ModifyChangeDetail(vmChange.getDataId());
        for (Map.Entry<String, Object> change : vmChange.getPropertyChanges().entrySet()) {
            convertModifyPropFromVM(change.getKey(), change.getValue(), beChange);
        }
        return beChange;
    }
}
