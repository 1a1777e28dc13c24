/*
 * Declares a factory for manager-level action assemblers of SecurityLevel, each built from an
 * IBEManagerContext. Query takes an EntityFilter, retrieve takes a RetrieveParam and modify takes
 * an IChangeDetail, while retrieve-default and delete need only the context. Each method carries
 * an AssemblerMethodAttribute naming its action, and the BefRetrieve, BefModify and BefDelete
 * names match those on the per-entity factory.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.api.action.assembler.IMgrActionAssemblerFactory;
import com.caldanor.edp.bef.api.attr.AssemblerMethodAttribute;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.delete.DeleteMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.modify.ModifyMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.query.QueryMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieve.RetrieveMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieveDefault.RetrieveDefaultMgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

public interface ISecurityLevelMgrActionAssemblerFactory extends IMgrActionAssemblerFactory {

    /**
     * Query and retrieve-default appear only at manager level; the per-entity factory has no
     * counterpart for either.
     */
    @AssemblerMethodAttribute("BefQuery")
    QueryMgrActionAssembler getQueryMgrActionAssembler(IBEManagerContext beManagerContext, EntityFilter filter);

    @AssemblerMethodAttribute("BefRetrieveDefault")
    RetrieveDefaultMgrActionAssembler getRetrieveDefaultMgrActionAssembler(IBEManagerContext beManagerContext);


    @AssemblerMethodAttribute("BefRetrieve")
    RetrieveMgrActionAssembler getRetrieveMgrActionAssembler(IBEManagerContext beManagerContext, RetrieveParam para);

    @AssemblerMethodAttribute("BefModify")
    ModifyMgrActionAssembler getModifyMgrActionAssembler(IBEManagerContext beManagerContext, IChangeDetail changeDetail);

    @AssemblerMethodAttribute("BefDelete")
    DeleteMgrActionAssembler getDeleteMgrActionAssembler(IBEManagerContext beManagerContext);

}
