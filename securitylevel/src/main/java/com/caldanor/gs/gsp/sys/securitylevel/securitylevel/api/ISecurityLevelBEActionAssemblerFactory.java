/*
 * Declares a factory for per-entity action assemblers of SecurityLevel. Retrieve takes the entity
 * context plus a RetrieveParam, modify takes the context plus an IChangeDetail describing the
 * change, and delete needs only the context.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.api.action.assembler.IAbstractActionAssemblerFactory;
import com.caldanor.edp.bef.api.attr.AssemblerMethodAttribute;
import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.delete.DeleteActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.modify.ModifyActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieve.RetrieveActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public interface ISecurityLevelBEActionAssemblerFactory extends IAbstractActionAssemblerFactory {

    /**
     * The annotation value ties each method to an action name; BefRetrieve, BefModify and
     * BefDelete are the same names the manager-level factory uses.
     */
    @AssemblerMethodAttribute("BefRetrieve")
    RetrieveActionAssembler getRetrieveActionAssembler(IBEContext beContext, RetrieveParam para);

    @AssemblerMethodAttribute("BefModify")
    ModifyActionAssembler getModifyActionAssembler(IBEContext beContext, IChangeDetail changeDetail);

    @AssemblerMethodAttribute("BefDelete")
    DeleteActionAssembler getDeleteActionAssembler(IBEContext beContext);

}
