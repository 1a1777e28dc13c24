/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.api.manager;

public interface IFSManagerContext {
}
