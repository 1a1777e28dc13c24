/*
 * Translates modify change sets between the business entity and this view, one property at a time.
 * Each changed property code and value goes to one of the two convert methods. That method copies
 * the value under the same name into the target change detail, so the mapping is one-to-one. A
 * code that matches no case falls through the switch and is dropped without error. The view has no
 * child tables, so asking for a child convertor throws.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.spi.AbstractChangeConvertor;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;

/**
 * Module :    变更集转换
 */
public class SecurityLevelChangeConvertor extends AbstractChangeConvertor {


    /**
     * Only forwards the manager context to the base class; no state of its own is added.
     */
    public SecurityLevelChangeConvertor(IFSManagerContext mgrContext) {
        super(mgrContext);

    }

    /**
     * Example: an entity change to Seclevel with value 3 is put as Seclevel=3 into vmChange. A
     * null code makes the string switch throw NullPointerException.
     */
    protected void convertModifyPropFromBE(String beElementCode, Object beValue, ModifyChangeDetail vmChange) {
        switch (beElementCode) {
            case SecurityLevelNames.ID:
                vmChange.getPropertyChanges().put(SecurityLevelNames.ID, beValue);
                break;
            case SecurityLevelNames.code:
                vmChange.getPropertyChanges().put(SecurityLevelNames.code, beValue);
                break;

            case SecurityLevelNames.Name:
                vmChange.getPropertyChanges().put(SecurityLevelNames.Name, beValue);
                break;
            case SecurityLevelNames.SecFlag:
                vmChange.getPropertyChanges().put(SecurityLevelNames.SecFlag, beValue);
                break;
            case SecurityLevelNames.SecSystemId:
                vmChange.getPropertyChanges().put(SecurityLevelNames.SecSystemId, beValue);
                break;

            case SecurityLevelNames.Seclevel:
                vmChange.getPropertyChanges().put(SecurityLevelNames.Seclevel, beValue);
                break;

            case SecurityLevelNames.State:
                vmChange.getPropertyChanges().put(SecurityLevelNames.State, beValue);
                break;


        }
    }

    /**
     * Mirror of the method above for the opposite direction. The case strings must equal the view
     * property names, or those changes are skipped.
     */
    protected void convertModifyPropFromVM(String vmElementCode, Object vmValue, ModifyChangeDetail beChange) {
        switch (vmElementCode) {
            case SecurityLevelNames.ID:
                beChange.getPropertyChanges().put(SecurityLevelNames.ID, vmValue);
                break;

            case SecurityLevelNames.code:
                beChange.getPropertyChanges().put(SecurityLevelNames.code, vmValue);
                break;

            case SecurityLevelNames.Name:
                beChange.getPropertyChanges().put(SecurityLevelNames.Name, vmValue);
                break;
            case SecurityLevelNames.SecFlag:
                beChange.getPropertyChanges().put(SecurityLevelNames.SecFlag, vmValue);
                break;
            case SecurityLevelNames.SecSystemId:
                beChange.getPropertyChanges().put(SecurityLevelNames.SecSystemId, vmValue);
                break;

            case SecurityLevelNames.Seclevel:
                beChange.getPropertyChanges().put(SecurityLevelNames.Seclevel, vmValue);
                break;

            case SecurityLevelNames.State:
                beChange.getPropertyChanges().put(SecurityLevelNames.State, vmValue);
                break;

        }
    }

    /**
     * Throws for every child code, including null, which yields the message text followed by
     * "null".
     */
    protected AbstractChangeConvertor getChildChangeConvertor(String childCode) {
        throw new RuntimeException("不存在子表" + childCode);
    }
}
