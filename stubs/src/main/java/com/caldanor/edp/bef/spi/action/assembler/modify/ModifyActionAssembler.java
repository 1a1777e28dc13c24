/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bef.spi.action.assembler.modify;

public abstract class ModifyActionAssembler {
}
