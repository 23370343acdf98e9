package app.medicalinfo.mapper;

/**
 * Kind of a medical info row; the technical value is what the type column and the server hold,
 * and toString gives it too, so a type can be put straight into a query condition.
 */
public enum MedicalInfoType {
    MAIN_GOAL("main_goal"),
    MAIN_GOAL_EXTRA_INFO("main_goal_extra_info"),
    MANDATORY_INTAKE("mandatory_intake"),
    INJURY("injury"),
    INJURY_EXTRA_INFO("injury_extra_info"),
    DISEASE("disease"),
    DISEASE_EXTRA_INFO("disease_extra_info"),
    EMERGENCY_CONTACT_NAME("emergency_contact_name"),
    EMERGENCY_PHONE_NUMBER("emergency_phone_number");

    private final String technicalValue;

    MedicalInfoType(String technicalValue) {
        this.technicalValue = technicalValue;
    }

    public String getTechnicalValue() {
        return technicalValue;
    }

    @Override
    public String toString() {
        return technicalValue;
    }
}
