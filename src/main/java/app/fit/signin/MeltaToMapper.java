/*
 * Turns a history read into the user's latest weight and height in the units of their profile.
 * call walks every data set once: a set whose type name contains "weight" yields a weight from its
 * first point, and one whose name contains "height" yields a height, with both checks run on every
 * set independently. A later match replaces an earlier one, and a value stays null when no set
 * supplies a positive reading. The profile, the weight converter and the length converter all come
 * from the SyncDependencies given to the constructor.
 */
package app.fit.signin;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.Iterator;
import java.util.List;

import app.measure.quantity.ClampedMeasure;
import app.units.Height;
import app.units.LengthUnit;
import app.units.WeightUnit;
import app.units2.LengthConverter;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import rx.functions.Func1;

public final class MeltaToMapper<T, R> implements Func1<FitReadResult, SyncDependencies.Units> {

    /**
     * Must be non-null: call throws a NullPointerException when it is, before any data set is
     * read.
     */
    public final SyncDependencies metricsSource;

    @Override
    public SyncDependencies.Units call(FitReadResult fitReadResult) {
        SyncDependencies syncDependencies = this.metricsSource;
        Intrinsics.checkNotNullExpressionValue(fitReadResult, "it");
        if (syncDependencies != null) {
            Iterator<DataSet> it = fitReadResult.dataSets.iterator();
            ClampedMeasure clampedMeasure2 = null;
            Height height2 = null;
            while (it.hasNext()) {
                DataSet dataSet = it.next();
                DataType dataType = dataSet.getDataType();
                Intrinsics.checkNotNullExpressionValue(dataType, "it.dataType");
                String dataTypeName = dataType.getName();
                Intrinsics.checkNotNullExpressionValue(dataTypeName, "it.dataType.name");
                ClampedMeasure clampedMeasure;
                // Name matching is case-sensitive, as the false argument turns off ignore-case.
                if (StringsKt.contains(dataTypeName, "weight", false)) {
                    List<DataPoint> dataPoints = dataSet.getDataPoints();
                    Intrinsics.checkNotNullExpressionValue(dataPoints, "it.dataPoints");
                    // Only the first point of a set is used; an empty set gives no weight for this
                    // set.
                    DataPoint dataPoint = CollectionsKt.firstOrNull(dataPoints);
                    if (dataPoint != null) {
                        float weightValue = dataPoint.getValue(Field.FIELD_WEIGHT).asFloat();
                        // Zero and negative readings count as absent, so they never overwrite an
                        // earlier weight.
                        if (weightValue > 0.0f) {
                            UserProfileManager userDetails = syncDependencies.userDetails;
                            if (userDetails != null) {
                                // The user id from the profile is stored in each weight measure.
                                long userId = userDetails.getUserId();
                                UserProfileManager userDetails2 = syncDependencies.userDetails;
                                if (userDetails2 != null) {
                                    if (userDetails2.usesKgWeight()) {
                                        // The reading is taken as kilograms: 72.5 stays 72.5 with
                                        // KG, and otherwise kgToLbs converts it before LBS is
                                        // attached.
                                        clampedMeasure = new ClampedMeasure(userId, weightValue, WeightUnit.KG);
                                    } else {
                                        WeightUnitConverter weightUnitConverter = syncDependencies.lengthUnitSystem;
                                        if (weightUnitConverter != null) {
                                            clampedMeasure = new ClampedMeasure(userId, weightUnitConverter.kgToLbs(weightValue), WeightUnit.LBS);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("weightConverter");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                        } else {
                            clampedMeasure = null;
                        }
                    } else {
                        clampedMeasure = null;
                    }
                } else {
                    clampedMeasure = null;
                }
                // Keeps the last non-null weight seen across sets; a set without one leaves the
                // previous value in place.
                if (clampedMeasure != null) {
                    clampedMeasure2 = clampedMeasure;
                }
                DataType dataType2 = dataSet.getDataType();
                Intrinsics.checkNotNullExpressionValue(dataType2, "it.dataType");
                String dataTypeName2 = dataType2.getName();
                Intrinsics.checkNotNullExpressionValue(dataTypeName2, "it.dataType.name");
                Height height;
                if (StringsKt.contains(dataTypeName2, "height", false)) {
                    List<DataPoint> dataPoints2 = dataSet.getDataPoints();
                    Intrinsics.checkNotNullExpressionValue(dataPoints2, "it.dataPoints");
                    DataPoint dataPoint2 = CollectionsKt.firstOrNull(dataPoints2);
                    if (dataPoint2 != null) {
                        float heightValue = dataPoint2.getValue(Field.FIELD_HEIGHT).asFloat();
                        // Non-positive heights are skipped. The int cast below truncates toward
                        // zero: 1.755 m gives about 175.5, stored as 175 cm.
                        if (heightValue > 0) {
                            // metres to centimetres
                            int i = (int) (heightValue * 100.0f);
                            UserProfileManager userDetails3 = syncDependencies.userDetails;
                            if (userDetails3 != null) {
                                // Only the profile's metric flag picks the unit; the centimetre
                                // value is computed first either way.
                                if (userDetails3.usesMetricLength()) {
                                    height = new Height(i, LengthUnit.CM);
                                } else {
                                    LengthConverter lengthConverter = syncDependencies.distanceConverter;
                                    if (lengthConverter != null) {
                                        // The result of cmToInches is truncated again by the int
                                        // cast, so fractions of an inch are lost.
                                        height = new Height((int) lengthConverter.cmToInches(i), LengthUnit.INCH);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("heightConverter");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                        } else {
                            height = null;
                        }
                    } else {
                        height = null;
                    }
                } else {
                    height = null;
                }
                // Same last-match rule as for weight.
                if (height != null) {
                    height2 = height;
                }
            }
            // Either field may be null, and both are null when no data set matched.
            return new SyncDependencies.Units(clampedMeasure2, height2);
        }
        // Reached only when metricsSource is null.
        throw null;
    }

    /**
     * The dependencies are not checked here; a null fails only on the first call.
     */
    public MeltaToMapper(SyncDependencies syncDependencies) {
        this.metricsSource = syncDependencies;
    }
}
