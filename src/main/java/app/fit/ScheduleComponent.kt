/*
 * Holds a distance converter, a user profile manager and three unit settings as lateinit
 * properties, each of which must be assigned before it is first read.
 */
package app.fit

import app.core.util.MapperBase
import app.units.DistanceUnit
import app.units.SpeedUnit
import app.units2.DistanceConverter
import app.userprofile.UserProfileManager

class ScheduleComponent : MapperBase() {

    lateinit var distanceConverter: DistanceConverter

    lateinit var userDetails: UserProfileManager

    lateinit var distanceUnit: DistanceUnit

    lateinit var velocityUnit: SpeedUnit

    /**
     * This is the DistanceUnit type from app.units3, which differs from the one held by
     * distanceUnit.
     */
    lateinit var lengthUnitSystem: app.units3.DistanceUnit

    companion object
}
