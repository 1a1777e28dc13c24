/* Stand-in for the e-voucher file library that EISTools uses; no registry serves it. */
package api;

/** The XBRL instance taken out of a voucher file: where it was written and the voucher kind. */
public class VoucherFileInfo {
    private final String xbrlFilePath;
    private final String voucherType;

    public VoucherFileInfo(String xbrlFilePath, String voucherType) {
        this.xbrlFilePath = xbrlFilePath;
        this.voucherType = voucherType;
    }

    public String getXbrlFilePath() {
        return xbrlFilePath;
    }

    /** The file name of the instance's schema reference without .xsd, or null where there is none. */
    public String getVoucherType() {
        return voucherType;
    }
}
