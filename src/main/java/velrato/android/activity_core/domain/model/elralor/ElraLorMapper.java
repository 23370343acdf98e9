package velrato.android.activity_core.domain.model.elralor;

import android.content.ContentValues;
import android.database.Cursor;

import com.bluelinelabs.logansquare.LoganSquare;

import app.common.util.CommonUtilsKt;

import kotlin.collections.CollectionsKt;
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import app.plan.db.PlanTable;
import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import activity.plan.ActivityMapper;
import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException;
import app.account.data.mapping.JsonModel;
import velrato.android.common.data.db.InvalidCursorException;
import app.units.Timestamp;
import app.training.level.TrainingLevel;
import app.goal.Goal;
import app.goal.PlanGoal;
import app.common.di.ResourceResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0f\n\u0002\u0018\u0002\n\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003:\u00013B\t\b\u0007\u00a2\u0006\u0004\b1\u00102J\u0017\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u000b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\tH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ#\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00060\r2\f\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\t0\rH\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u001d\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00110\r2\u0006\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0017\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0015\u0010\u0016J#\u0010\u001a\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00190\u00180\u00182\u0006\u0010\u0017\u001a\u00020\tH\u0002\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u0017\u0010\u001e\u001a\u00020\u001d2\u0006\u0010\u001c\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\u001e\u0010\u001fJ\u0017\u0010!\u001a\u00020 2\u0006\u0010\u001c\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b!\u0010\"R\"\u0010$\u001a\u00020#8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b$\u0010%\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\"\u0010+\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b+\u0010,\u001a\u0004\b-\u0010.\"\u0004\b/\u00100\u00a8\u00064", d2 = {"Ldigifit/android/activity_core/domain/model/elralor/ElraLorMapper;", "g/a/d/a/e$a", "g/a/d/a/e$b", "Lg/a/d/a/e;", "Landroid/database/Cursor;", "cursor", "Ldigifit/android/activity_core/domain/model/elralor/ElraLor;", "fromCursor", "(Landroid/database/Cursor;)Ldigifit/android/activity_core/domain/model/elralor/ElraLor;", "Ldigifit/android/activity_core/domain/api/elralor/jsonmodel/ElraLorJsonModel;", "jsonModel", "fromJsonModel", "(Ldigifit/android/activity_core/domain/api/elralor/jsonmodel/ElraLorJsonModel;)Ldigifit/android/activity_core/domain/model/elralor/ElraLor;", "", "jsonModels", "fromJsonModels", "(Ljava/util/List;)Ljava/util/List;", "", "getDayNames", "(Landroid/database/Cursor;)Ljava/util/List;", "Ldigifit/android/common/domain/model/goal/Goal;", "getGoal", "(Landroid/database/Cursor;)Ldigifit/android/common/domain/model/goal/Goal;", "planJsonModel", "", "Ldigifit/android/activity_core/domain/model/activity/Activity;", "mapPlanActivities", "(Ldigifit/android/activity_core/domain/api/elralor/jsonmodel/ElraLorJsonModel;)Ljava/util/List;", "elraLor", "Landroid/content/ContentValues;", "toContentValues", "(Ldigifit/android/activity_core/domain/model/elralor/ElraLor;)Landroid/content/ContentValues;", "Ldigifit/android/activity_core/domain/api/elralor/requestbody/ElraLorJsonRequestBody;", "toJsonRequestBody", "(Ldigifit/android/activity_core/domain/model/elralor/ElraLor;)Ldigifit/android/activity_core/domain/api/elralor/requestbody/ElraLorJsonRequestBody;", "Ldigifit/android/activity_core/domain/model/activity/ActivityMapper;", "activityMapper", "Ldigifit/android/activity_core/domain/model/activity/ActivityMapper;", "getActivityMapper", "()Ldigifit/android/activity_core/domain/model/activity/ActivityMapper;", "setActivityMapper", "(Ldigifit/android/activity_core/domain/model/activity/ActivityMapper;)V", "Ldigifit/android/common/presentation/resource/ResourceRetriever;", "resourceRetriever", "Ldigifit/android/common/presentation/resource/ResourceRetriever;", "getResourceRetriever", "()Ldigifit/android/common/presentation/resource/ResourceRetriever;", "setResourceRetriever", "(Ldigifit/android/common/presentation/resource/ResourceRetriever;)V", "<init>", "()V", "UnknownElraLorGoal", "activity-core_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ElraLorMapper extends MapperBase implements MapperBase.CursorMapper<ElraLor>, MapperBase.ListMapper<ElraLorJsonModel, ElraLor> {
    public ActivityMapper activityMapper;
    public ResourceResolver resourceRetriever;

    @Override // app.core.util.MapperBase.ListMapper
    public List<ElraLor> mapList(List<ElraLorJsonModel> jsonModels) {
        Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
        ArrayList arrayList = new ArrayList();
        int size = jsonModels.size();
        for (int i = 0; i < size; i++) {
            try {
                arrayList.add(fromJsonModel((ElraLorJsonModel) jsonModels.get(i)));
            } catch (InvalidJsonModelException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    @Override // app.core.util.MapperBase.CursorMapper
    public ElraLor mapCursor(Cursor cursor) {
        List list;
        try {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Timestamp.Companion timestampFactory = Timestamp.Companion;
            if (PlanTable.Companion == null) {
                throw null;
            }
            Timestamp eventFromCursor = CommonUtilsKt.getEventFromCursor(cursor, PlanTable.MODIFIED, timestampFactory);
            try {
                TrainingLevel.Companion trainingLevelLookup = TrainingLevel.Companion;
                if (PlanTable.Companion == null) {
                    throw null;
                }
                TrainingLevel findById = trainingLevelLookup.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow(PlanTable.DIFFICULTY)));
                ActivityAudience.Companion companion = ActivityAudience.Companion;
                if (PlanTable.Companion == null) {
                    throw null;
                }
                ActivityAudience fromTechnicalValue = companion.fromTechnicalValue(cursor.getInt(cursor.getColumnIndexOrThrow(PlanTable.PRIVACY_SETTING)));
                Goal goal = getGoal(cursor);
                if (PlanTable.Companion == null) {
                    throw null;
                }
                Long valueOf = Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(PlanTable.ID)));
                if (PlanTable.Companion != null) {
                    Long nullableLong = CursorUtils.getNullableLong(cursor, PlanTable.PLAN_ID);
                    if (PlanTable.Companion != null) {
                        String string = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.NAME));
                        Intrinsics.checkNotNullExpressionValue(string, "CursorHelper.getString(cursor, NAME)");
                        if (PlanTable.Companion != null) {
                            long j = cursor.getLong(cursor.getColumnIndexOrThrow(PlanTable.ORDER));
                            if (PlanTable.Companion != null) {
                                String string2 = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.THUMBNAIL));
                                if (PlanTable.Companion != null) {
                                    String string3 = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.DESCRIPTION));
                                    Intrinsics.checkNotNullExpressionValue(string3, "CursorHelper.getString(cursor, DESCRIPTION)");
                                    if (PlanTable.Companion != null) {
                                        long j2 = cursor.getLong(cursor.getColumnIndexOrThrow(PlanTable.DURATION));
                                        if (PlanTable.Companion != null) {
                                            String string4 = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.EQUIPMENT));
                                            if (PlanTable.Companion != null) {
                                                List<String> stringList = CursorUtils.getStringList(cursor, PlanTable.EQUIPMENT_KEYS);
                                                if (PlanTable.Companion != null) {
                                                    String string5 = cursor.getString(cursor.getColumnIndexOrThrow(PlanTable.DAY_NAMES));
                                                    if (string5 != null) {
                                                        try {
                                                            list = LoganSquare.parseList(string5, String.class);
                                                        } catch (Exception e) {
                                                            list = null;
                                                        }
                                                    } else {
                                                        list = null;
                                                    }
                                                    // Missing or unparsable day names fall back to a single empty name
                                                    List dayNames = list == null ? CollectionsKt.listOf("") : list;
                                                    if (PlanTable.Companion != null) {
                                                        int i = cursor.getInt(cursor.getColumnIndexOrThrow(PlanTable.REPEAT));
                                                        if (PlanTable.Companion != null) {
                                                            boolean z = CursorUtils.getBoolean(cursor, PlanTable.PRO);
                                                            if (PlanTable.Companion != null) {
                                                                int i2 = cursor.getInt(cursor.getColumnIndexOrThrow(PlanTable.PER_WEEK));
                                                                if (PlanTable.Companion != null) {
                                                                    boolean z2 = CursorUtils.getBoolean(cursor, PlanTable.IS_CUSTOM);
                                                                    if (PlanTable.Companion != null) {
                                                                        boolean z3 = CursorUtils.getBoolean(cursor, PlanTable.IS_PUBLIC);
                                                                        if (PlanTable.Companion != null) {
                                                                            boolean z4 = CursorUtils.getBoolean(cursor, PlanTable.IS_MINE);
                                                                            if (PlanTable.Companion != null) {
                                                                                boolean z5 = CursorUtils.getBoolean(cursor, PlanTable.IS_CIRCUIT_TRAINING);
                                                                                if (PlanTable.Companion != null) {
                                                                                    Long nullableLong2 = CursorUtils.getNullableLong(cursor, PlanTable.CLUB_ID);
                                                                                    if (PlanTable.Companion != null) {
                                                                                        boolean z6 = CursorUtils.getBoolean(cursor, PlanTable.DELETED);
                                                                                        if (PlanTable.Companion != null) {
                                                                                            return new ElraLor(valueOf, nullableLong, string, eventFromCursor, j, string2, string3, findById, j2, goal, fromTechnicalValue, string4, stringList, dayNames, i, z, i2, z2, z3, z4, z5, nullableLong2, z6, CursorUtils.getBoolean(cursor, PlanTable.DIRTY), new ArrayList());
                                                                                        }
                                                                                        throw null;
                                                                                    }
                                                                                    throw null;
                                                                                }
                                                                                throw null;
                                                                            }
                                                                            throw null;
                                                                        }
                                                                        throw null;
                                                                    }
                                                                    throw null;
                                                                }
                                                                throw null;
                                                            }
                                                            throw null;
                                                        }
                                                        throw null;
                                                    }
                                                    throw null;
                                                }
                                                throw null;
                                            }
                                            throw null;
                                        }
                                        throw null;
                                    }
                                    throw null;
                                }
                                throw null;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            } catch (UnknownElraLorGoal e2) {
                throw new InvalidCursorException(e2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // app.core.util.MapperBase.ListMapper
    public ElraLor mapJson(ElraLorJsonModel jsonModel) {
        try {
            return fromJsonModel(jsonModel);
        } catch (InvalidJsonModelException e) {
            throw rethrow(e);
        }
    }

    public ElraLor fromJsonModel(ElraLorJsonModel jsonModel) throws InvalidJsonModelException {
        try {
            Intrinsics.checkNotNullParameter(jsonModel, "jsonModel");
            Timestamp timestamp = Timestamp.Companion.ofSeconds(jsonModel.timestampEdit);
            ArrayList arrayList = new ArrayList();
            List<List<ActivityJsonModel>> list = jsonModel.days;
            int i = 0;
            while (list != null && i < list.size()) {
                List<ActivityJsonModel> list2 = list.get(i);
                ArrayList arrayList2 = new ArrayList();
                int size = list2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ActivityMapper activityMapper = this.activityMapper;
                    if (activityMapper != null) {
                        arrayList2.add(activityMapper.mapJson(list2.get(i2)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activityMapper");
                        throw null;
                    }
                }
                arrayList.add(arrayList2);
                i++;
            }
            List list3 = jsonModel.dayNames;
            if (list3 == null) {
                list3 = EmptyList.INSTANCE;
            }
            try {
                TrainingLevel findById = TrainingLevel.Companion.fromInt(jsonModel.difficulty);
                ActivityAudience fromTechnicalValue = ActivityAudience.Companion.fromTechnicalValue(jsonModel.privacySetting);
                PlanGoal.Companion planGoalLookup = PlanGoal.Companion;
                long j = jsonModel.goal;
                ResourceResolver resourceRetriever = this.resourceRetriever;
                if (resourceRetriever != null) {
                    Goal findGoal = planGoalLookup.findGoal(j, resourceRetriever.getResources());
                    if (findGoal != null) {
                        Intrinsics.checkNotNull(jsonModel.name);
                        Intrinsics.checkNotNull(jsonModel.description);
                        return new ElraLor(null, jsonModel.remoteId, jsonModel.name, timestamp, jsonModel.order, jsonModel.thumbnail, jsonModel.description, findById, jsonModel.duration, findGoal, fromTechnicalValue, jsonModel.equipment, jsonModel.equipmentKeys, list3, jsonModel.repeat, jsonModel.pro == 1, jsonModel.perWeek, jsonModel.isCustom == 1, jsonModel.isPublic == 1, false, jsonModel.isCircuitTraining == 1, jsonModel.clubId, jsonModel.deleted == 1, false, arrayList);
                    }
                    throw new UnknownElraLorGoal(jsonModel.goal);
                }
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            } catch (UnknownElraLorGoal e) {
                throw new InvalidJsonModelException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0011\b\0\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"Ldigifit/android/activity_core/domain/model/elralor/ElraLorMapper$UnknownElraLorGoal;", "Ljava/lang/Exception;", "", "number", "<init>", "(J)V", "activity-core_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
    public static final class UnknownElraLorGoal extends Exception {
        public UnknownElraLorGoal(long j) {
            super(CommonUtilsKt.concatLong("ElraLor unknown goal : ", j));
        }
    }

    public final Goal getGoal(Cursor cursor) throws UnknownElraLorGoal {
        try {
            if (PlanTable.Companion != null) {
                long j = cursor.getLong(cursor.getColumnIndexOrThrow(PlanTable.GOAL));
                PlanGoal.Companion planGoalLookup = PlanGoal.Companion;
                ResourceResolver resourceRetriever = this.resourceRetriever;
                if (resourceRetriever != null) {
                    Goal findGoal = planGoalLookup.findGoal(j, resourceRetriever.getResources());
                    if (findGoal != null) {
                        return findGoal;
                    }
                    throw new UnknownElraLorGoal(j);
                }
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ContentValues toContentValues(ElraLor elraLor) {
        String str;
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        ContentValues contentValues = new ContentValues();
        String joinIds = joinIds(elraLor.equipmentKeys);
        List<String> list = elraLor.dayNames;
        if (list != null) {
            try {
                str = LoganSquare.serialize(list);
            } catch (Exception e) {
                str = null;
            }
        } else {
            str = null;
        }
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.PLAN_ID, elraLor.remoteId);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.NAME, elraLor.name);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.CLUB_ID, elraLor.clubId);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.THUMBNAIL, elraLor.thumbnail);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.GOAL, Long.valueOf(elraLor.goal.goalId));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DURATION, Long.valueOf(elraLor.duration));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DIFFICULTY, Integer.valueOf(elraLor.difficulty.getId()));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DESCRIPTION, elraLor.description);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.REPEAT, Integer.valueOf(elraLor.repeat));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.PRO, Integer.valueOf(elraLor.proOnly ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.PER_WEEK, Integer.valueOf(elraLor.daysPerWeek));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.IS_CUSTOM, Integer.valueOf(elraLor.isCustom ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.IS_PUBLIC, Integer.valueOf(elraLor.isPublic ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.IS_MINE, Integer.valueOf(elraLor.isMine ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.IS_CIRCUIT_TRAINING, Integer.valueOf(elraLor.isCircuitTraining ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.PRIVACY_SETTING, Integer.valueOf(elraLor.privacy.getTechnicalValue()));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.EQUIPMENT, elraLor.equipment);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.EQUIPMENT_KEYS, joinIds);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DAY_NAMES, str);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.ORDER, Long.valueOf(elraLor.order));
        if (PlanTable.Companion == null) {
            throw null;
        }
        CommonUtilsKt.putEventIdValue(elraLor.modified, contentValues, PlanTable.MODIFIED);
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DIRTY, Integer.valueOf(elraLor.dirty ? 1 : 0));
        if (PlanTable.Companion == null) {
            throw null;
        }
        contentValues.put(PlanTable.DELETED, Integer.valueOf(elraLor.deleted ? 1 : 0));
        return contentValues;
    }
}
