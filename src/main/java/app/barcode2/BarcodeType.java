/*
 * Maps barcode formats to string ids and back.
 */
package app.barcode2;

public enum BarcodeType {

    /**
     * code39
     */
    CODE_39("code_39");

    public String mId;

    BarcodeType(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive; an unknown or null id throws
     * IllegalArgumentException.
     */
    public static BarcodeType fromId(String id) {
        for (BarcodeType value : BarcodeType.values()) {
            if (value.getId().equals(id))
                return value;
        }
        throw new IllegalArgumentException("Barcode type not supported for id : " + id);
    }
}
