/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.entity.entity.ICefData;

public interface INestedPersistenceValueReader {
    Object getPersistenceValue(ICefData data);
}
