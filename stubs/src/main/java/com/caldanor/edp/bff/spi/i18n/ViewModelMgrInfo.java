/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public abstract class ViewModelMgrInfo extends AbstractMgrInfo {
}
