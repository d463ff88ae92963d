package unnamed;

/**
 * A room package booking as entered on the package order page.
 */
public final class RoomPackageOrder {
    String ktvCode;
    /** The package's number. */
    String no;
    String day;
    /** The chosen time slot, by name. */
    String segmentName;
    String phone;
    /** The user's remark. */
    String note;

    public RoomPackageOrder(String ktvCode, String no, String day, String segmentName, String phone,
            String note) {
        this.ktvCode = ktvCode;
        this.no = no;
        this.day = day;
        this.segmentName = segmentName;
        this.phone = phone;
        this.note = note;
    }
}
